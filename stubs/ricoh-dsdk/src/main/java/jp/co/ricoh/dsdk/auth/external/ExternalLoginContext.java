/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.auth.external): logs a user into the device through
 * an application's login module. The device keeps the subject of the user logged in.
 */
package jp.co.ricoh.dsdk.auth.external;

import java.util.HashMap;

import jp.co.ricoh.dsdk.auth.LoginException;
import jp.co.ricoh.dsdk.auth.Subject;

/**
 * Runs a login module: login() calls its initialize, login and commit with a new Subject,
 * logout() its logout.
 */
public class ExternalLoginContext {

	private static Subject loggedIn;

	private final ExternalLoginModule module;
	private final ExternalCallbackHandler callbackHandler;
	private Subject subject;
	private boolean remain;

	/**
	 * Creates the context of the module.
	 */
	public ExternalLoginContext(ExternalLoginModule module, ExternalCallbackHandler callbackHandler) {
		this.module = module;
		this.callbackHandler = callbackHandler;
	}

	/**
	 * Sets whether the user stays logged into the device when the application logs out.
	 */
	public void setRemain(boolean remain) {
		this.remain = remain;
	}

	/**
	 * Logs the user in through the module.
	 */
	public void login() throws LoginException {
		subject = new Subject();
		module.initialize(subject, callbackHandler, new HashMap(), new HashMap());
		if (!module.login() || !module.commit()) {
			throw new LoginException("The login module refused the login");
		}
		setLoggedIn(subject);
	}

	/**
	 * Logs the user out through the module; the device keeps the user when remain was set.
	 */
	public void logout() throws LoginException {
		module.logout();
		if (!remain) {
			setLoggedIn(null);
		}
	}

	private static synchronized void setLoggedIn(Subject subject) {
		loggedIn = subject;
	}

	/**
	 * @return the subject of the user logged into the device, or null
	 */
	public static synchronized Subject getLoggedIn() {
		return loggedIn;
	}
}
