package com.rennefen.ricoh.card;

/**
 * Exception to be thrown when no usb devices are connected
 */
public class NoUsbDevicesException extends RuntimeException {

	private static final long serialVersionUID = -3064684467560882042L;

	public NoUsbDevicesException() {}
	
	public NoUsbDevicesException(String message) {
		super(message);
	}
}
