/*
 * EmbeddedException variant for session problems. Its constructors pass their arguments unchanged
 * to the parent, and it adds no label, so getMessage gives the session's string, a newline, and
 * then the message or the cause's text.
 */
package com.rennefen.exception;

import com.rennefen.AbstractDeviceConfiguration;

/**
 * Embedded exception talking specifically about sessions.
 */
public class EmbeddedExceptionSession extends EmbeddedException {

	private static final long serialVersionUID = 3738667239895990710L;

	/**
	 * 
	 * @param session
	 * @param message
	 * @param from
	 */
	public EmbeddedExceptionSession(AbstractDeviceConfiguration session,
			String message, Throwable from) {
		// Keeps both the message and the cause, so the cause's stack trace is reported along with
		// this one.
		super(session, message, from);
	}

	/**
	 * 
	 * @param session
	 * @param message
	 */
	public EmbeddedExceptionSession(AbstractDeviceConfiguration session,
			String message) {
		super(session, message);
	}

	/**
	 * 
	 * @param session
	 * @param from
	 */
	public EmbeddedExceptionSession(AbstractDeviceConfiguration session,
			Throwable from) {
		super(session, from);
	}

	/**
	 * 
	 * @param session
	 */
	public EmbeddedExceptionSession(AbstractDeviceConfiguration session) {
		super(session);
	}
}
