/*
 * Unchecked exception that carries the device configuration it arose under and puts that
 * configuration's text ahead of the message. Each subclass passes its session to this class and
 * reads it back through getMessage.
 */
package com.rennefen.exception;

import com.rennefen.AbstractDeviceConfiguration;

/**
 * Embedded exception class.
 */
public class EmbeddedException extends RuntimeException {

	private static final long serialVersionUID = -6575306066024504330L;

	private AbstractDeviceConfiguration session;

	/**
	 * 
	 * @param session
	 */
	public EmbeddedException(AbstractDeviceConfiguration session) {
		this.session = session;
	}

	/**
	 * 
	 * @param session
	 * @param message
	 * @param from
	 */
	public EmbeddedException(AbstractDeviceConfiguration session,
			String message, Throwable from) {
		super(message, from);
		this.session = session;
	}

	/**
	 * 
	 * @param session
	 * @param message
	 */
	public EmbeddedException(AbstractDeviceConfiguration session, String message) {
		super(message);
		this.session = session;
	}

	/**
	 * 
	 * @param session
	 * @param from
	 */
	public EmbeddedException(AbstractDeviceConfiguration session, Throwable from) {
		super(from);
		this.session = session;
	}

	public String getMessage() {
		// Builds the session's toString, then a newline, then the stored message. With only a
		// cause given, the part after the newline is the cause's toString.
		String message = session.toString() + "\n";
		message += super.getMessage();
		return message;
	}
}
