/*
 * EmbeddedException raised for an invalid device configuration; each constructor passes its
 * arguments unchanged to the matching parent constructor.
 */
package com.rennefen.exception;

import com.rennefen.AbstractDeviceConfiguration;

public class EmbeddedExceptionInvalidDeviceConfig extends EmbeddedException {

	private static final long serialVersionUID = 398744556211455680L;

	/**
	 * 
	 * @param session
	 * @param message
	 * @param from
	 */
	public EmbeddedExceptionInvalidDeviceConfig(
			AbstractDeviceConfiguration session, String message, Throwable from) {
		super(session, message, from);
	}

	/**
	 * 
	 * @param session
	 * @param message
	 */
	public EmbeddedExceptionInvalidDeviceConfig(
			AbstractDeviceConfiguration session, String message) {
		super(session, message);
	}

	/**
	 * 
	 * @param session
	 * @param from
	 */
	public EmbeddedExceptionInvalidDeviceConfig(
			AbstractDeviceConfiguration session, Throwable from) {
		super(session, from);
	}

	/**
	 * 
	 * @param session
	 */
	public EmbeddedExceptionInvalidDeviceConfig(
			AbstractDeviceConfiguration session) {
		super(session);
	}

	public String getMessage() {
		// Adds a fixed label in front of the parent's text, giving "Invalid device configuration.
		// " followed by the session line, a newline and the message. The trailing space keeps the
		// label apart from the session text.
		String msg = "Invalid device configuration. ";
		msg += super.getMessage();
		return msg;
	}

}
