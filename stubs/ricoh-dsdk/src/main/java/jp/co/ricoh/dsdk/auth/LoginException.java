/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.auth): a login to the device failed.
 */
package jp.co.ricoh.dsdk.auth;

/**
 * Thrown when a login to the device failed.
 */
public class LoginException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Creates the exception with a message.
	 */
	public LoginException(String message) {
		super(message);
	}
}
