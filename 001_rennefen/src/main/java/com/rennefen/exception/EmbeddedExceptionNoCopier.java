/*
 * EmbeddedException variant for a missing copier; its constructors pass their arguments unchanged
 * to the parent.
 */
package com.rennefen.exception;

import com.rennefen.AbstractDeviceConfiguration;

public class EmbeddedExceptionNoCopier extends EmbeddedException {

	private static final long serialVersionUID = 697305091298689668L;

	/**
	 * 
	 * @param session
	 * @param message
	 * @param from
	 */
	public EmbeddedExceptionNoCopier(AbstractDeviceConfiguration session,
		String message, Throwable from) {
		super(session, message, from);
	}

	/**
	 * 
	 * @param session
	 * @param message
	 */
	public EmbeddedExceptionNoCopier(AbstractDeviceConfiguration session,
		String message) {
		super(session, message);
	}

	/**
	 * 
	 * @param session
	 * @param from
	 */
	public EmbeddedExceptionNoCopier(AbstractDeviceConfiguration session,
		Throwable from) {
		super(session, from);
	}

	/**
	 * 
	 * @param session
	 */
	public EmbeddedExceptionNoCopier(AbstractDeviceConfiguration session) {
		super(session);
	}

	public String getMessage() {
		// The label ends at its full stop and the parent's text follows directly, giving "Copier
		// does not exist." then the session string, a newline and the message.
		String msg = "Copier does not exist.";
		msg += super.getMessage();
		return msg;
	}

}
