/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.auth.external): an application's way of logging
 * users into the device.
 */
package jp.co.ricoh.dsdk.auth.external;

import java.util.Map;

import jp.co.ricoh.dsdk.auth.LoginException;
import jp.co.ricoh.dsdk.auth.Subject;

/**
 * Logs a user into the device by filling in the Subject it is given.
 */
public interface ExternalLoginModule {

	/**
	 * Gives the module the subject to fill in.
	 */
	void initialize(Subject subject, ExternalCallbackHandler callbackHandler, Map sharedState, Map options);

	/**
	 * Fills in the subject.
	 * @return true if the module logged the user in
	 */
	boolean login() throws LoginException;

	/**
	 * Confirms the login.
	 * @return true if the module committed
	 */
	boolean commit() throws LoginException;

	/**
	 * Takes the user out of the subject.
	 * @return true if the module logged the user out
	 */
	boolean logout() throws LoginException;
}
