/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.auth): a callback handler was given a callback it does not know.
 */
package jp.co.ricoh.dsdk.auth;

/**
 * Thrown when a callback handler was given a callback it does not know.
 */
public class UnsupportedCallbackException extends Exception {

	private static final long serialVersionUID = 1L;
}
