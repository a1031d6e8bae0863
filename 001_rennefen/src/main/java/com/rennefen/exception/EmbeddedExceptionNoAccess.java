/*
 * EmbeddedException variant for refused access. Its four constructors pass their arguments
 * unchanged to the parent, and it keeps the parent's getMessage, so its text is the session line,
 * a newline and the message, with no extra label.
 */
package com.rennefen.exception;

import com.rennefen.AbstractDeviceConfiguration;

public class EmbeddedExceptionNoAccess extends EmbeddedException {

	private static final long serialVersionUID = -2313486614589118378L;

	/**
	 * 
	 * @param session
	 * @param message
	 * @param from
	 */
	public EmbeddedExceptionNoAccess(AbstractDeviceConfiguration session,
		String message, Throwable from) {
		super(session, message, from);
	}

	/**
	 * 
	 * @param session
	 * @param message
	 */
	public EmbeddedExceptionNoAccess(AbstractDeviceConfiguration session,
		String message) {
		super(session, message);
	}

	/**
	 * 
	 * @param session
	 * @param from
	 */
	public EmbeddedExceptionNoAccess(AbstractDeviceConfiguration session,
		Throwable from) {
		super(session, from);
	}

	/**
	 * 
	 * @param session
	 */
	public EmbeddedExceptionNoAccess(AbstractDeviceConfiguration session) {
		super(session);
	}

}
