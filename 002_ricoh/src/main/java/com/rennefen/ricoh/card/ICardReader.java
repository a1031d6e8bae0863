/*
 * Contract that CardReaderManager builds and CardReaderThread drives: set device and listeners
 * before readCard; stop cancels a read.
 */
package com.rennefen.ricoh.card;

import com.rennefen.ricoh.usb.UsbDeviceReader;

import java.util.List;

public interface ICardReader {

	public boolean readCard();
	
	public void stop();
	
	public void setDevice(UsbDeviceReader device);
	
	public void setCardReaderListeners(List listeners);
	
}
