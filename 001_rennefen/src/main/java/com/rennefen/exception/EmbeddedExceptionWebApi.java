/*
 * EmbeddedException variant for web API failures. Its four constructors pass their arguments
 * unchanged to the parent, and it inherits getMessage, so its text is the session's string, a
 * newline and then the message.
 */
package com.rennefen.exception;

import com.rennefen.AbstractDeviceConfiguration;

public class EmbeddedExceptionWebApi extends EmbeddedException {

	private static final long serialVersionUID = 7448002896710021182L;

	/**
	 * 
	 * @param session
	 * @param message
	 * @param from
	 */
	public EmbeddedExceptionWebApi(AbstractDeviceConfiguration session,
		String message, Throwable from) {
		super(session, message, from);
	}

	/**
	 * 
	 * @param session
	 * @param message
	 */
	public EmbeddedExceptionWebApi(AbstractDeviceConfiguration session,
		String message) {
		super(session, message);
	}

	/**
	 * 
	 * @param session
	 * @param from
	 */
	public EmbeddedExceptionWebApi(AbstractDeviceConfiguration session,
		Throwable from) {
		// With only a cause given, the message after the newline is the cause's toString.
		super(session, from);
	}

	/**
	 * 
	 * @param session
	 */
	public EmbeddedExceptionWebApi(AbstractDeviceConfiguration session) {
		super(session);
	}
}
