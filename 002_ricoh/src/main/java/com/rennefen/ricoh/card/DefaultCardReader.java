/*
 * Reads a card from a USB device that sends keyboard-style reports and passes the result to
 * listeners. readCard loops over reads and translates each report that holds a positive byte
 * through UsbKeyboard, appending the text. It stops when the text ends in a newline, when a
 * UsbException occurs or when stop is called. setDevice, which also initialises the device, and
 * setCardReaderListeners must both be called before readCard.
 */
package com.rennefen.ricoh.card;

import com.rennefen.ricoh.usb.UsbDeviceReader;
import com.rennefen.ricoh.usb.UsbKeyboard;
import com.rennefen.util.LogManager;

import java.util.Iterator;
import java.util.List;

import javax.usb.UsbException;

public class DefaultCardReader implements ICardReader {

	private UsbDeviceReader deviceReader;
	private List listeners;
	/**
	 * volatile because stop is called from another thread while readCard loops; the flag is
	 * checked only before each read.
	 */
	private volatile boolean cancelled = false;
	private final int bufferSize = 1024;
	
	public boolean readCard() {
		LogManager.getLogger().trace("starting card read...");
		boolean keepAlive = true;
		boolean hadError = false;
		StringBuffer cardData = new StringBuffer();
		while ( keepAlive && !cancelled) {
			try {
				byte[] temp = new byte[bufferSize];
				byte[] buffer = deviceReader.read(temp);
				for (int i = 0; i < buffer.length; i++) {
					buffer[i] = temp[i];
				}
				for (int i = 0; i < buffer.length; i++) {
					// The whole report is translated once, at its first positive byte; a report
					// with no positive byte adds nothing.
					if (buffer[i] > 0) {
						String translated = UsbKeyboard.translateKeyboardBuffer(buffer);
						cardData.append(translated);
						if (translated.endsWith("\n")) {
							LogManager.getLogger().trace("master control program::end of line");
							keepAlive = false;
							break;
						}
						break;
					}
				} 
			} catch (UsbException e) {
				LogManager.getLogger().error("Unexpected error when reader card.", e);
				keepAlive = false;
				hadError = true;
			} 
		}
		// Released on every exit from the loop, whether by newline, error or cancel.
		deviceReader.releaseUsbInterface();
		// if we did not get cancelled, notify any listeners that we have the card data or error
		if(!cancelled) {
			if(hadError) {
				notifyErrorAllListeners("There was an error");
			} else {
				notifyAllListeners(cardData.toString());
			}
		}
		LogManager.getLogger().trace("Card read finished!");
		// A cancelled read with no error still returns true, even though no listener was told.
		return !hadError;
	}
	
	public void stop() {
		cancelled = true;
	}
	
	private void notifyAllListeners(String finalCardData) {
		LogManager.getLogger().debug("Notifying card listeners with card data");
		Iterator allListeners = listeners.iterator();
		while(allListeners.hasNext()) {
			ICardReaderListener listener = (ICardReaderListener) allListeners.next();
			listener.receiveCard(finalCardData);
		}
	}
	
	private void notifyErrorAllListeners(String error) {
		LogManager.getLogger().debug("Notifying card listeners with card error");
		Iterator allListeners = listeners.iterator();
		while(allListeners.hasNext()) {
			ICardReaderListener listener = (ICardReaderListener) allListeners.next();
			listener.receiveError(error);
		}
	}
	
	public void setDevice(UsbDeviceReader deviceReader) {
		this.deviceReader = deviceReader;
		try {
			this.deviceReader.init();
		} catch (UsbException e) {
			LogManager.getLogger().error("Could not initialize device reader", e);
		}
	}
	
	public void setCardReaderListeners(List listeners) {
		this.listeners = listeners;
	}
}
