/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.auth): a login module could not be set.
 */
package jp.co.ricoh.dsdk.auth;

/**
 * Thrown when a login module could not be set.
 */
public class LoginModuleSetException extends Exception {

	private static final long serialVersionUID = 1L;
}
