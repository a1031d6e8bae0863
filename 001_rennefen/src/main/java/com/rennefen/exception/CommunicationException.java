/*
 * Unchecked exception for failures in talking to the server; because it extends RuntimeException,
 * callers need not declare or catch it.
 */
package com.rennefen.exception;

/**
 * Exception thrown when there is a communication issue with the server.
 */
public class CommunicationException extends RuntimeException {

	private static final long serialVersionUID = 5119202439429475509L;

	/**
	 * Default constructor.
	 */
	public CommunicationException() {
	}

	/**
	 * Constructor taking in a message and {@link Throwable}.
	 * 
	 * @param message
	 *            to use
	 * @param from
	 *            parent {@link Throwable} to use
	 */
	public CommunicationException(String message, Throwable from) {
		// Keeps the cause, so its stack trace is reported along with this one.
		super(message, from);
	}

	/**
	 * Constructor taking in a message.
	 * 
	 * @param message
	 *            to use
	 */
	public CommunicationException(String message) {
		super(message);
	}

	/**
	 * Constructor taking in a {@link Throwable}.
	 * 
	 * @param from
	 *            parent {@link Throwable} to use
	 */
	public CommunicationException(Throwable from) {
		// When only a cause is given, RuntimeException fills in the message from the cause's
		// toString.
		super(from);
	}
}
