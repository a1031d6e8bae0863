/*
 * Authenticates users against the service, logs them into and out of the device's external
 * authentication, and reacts to the logout hard key, all through one shared instance.
 * authenticateUser only sets the application's current session. authenticateUserToDevice then
 * registers a login module built from a session and logs it in, and logoutUserFromDevice undoes
 * both. Keys arrive through a dynamic proxy registered on the operation panel with this manager as
 * its invocation handler, so a press of the logout key leads to logoutUserFromDevice. Logout
 * listeners are notified once on a separate thread and then dropped.
 */
package com.rennefen.ricoh.auth;

import com.rennefen.UserSession;
import com.rennefen.clientservices.service.APIResult;
import com.rennefen.enums.AuthenticationOption;
import com.rennefen.enums.EmbeddedAuthenticationResult;
import com.rennefen.models.CardCredentials;
import com.rennefen.ricoh.ApplicationController;
import com.rennefen.ricoh.MainXlet;
import com.rennefen.ricoh.RicohDeviceConfiguration;
import com.rennefen.ricoh.enums.AuthenticationResult;
import com.rennefen.ricoh.listeners.IUserLogoutListener;
import com.rennefen.ricoh.session.RicohUserSession;
import com.rennefen.util.LogManager;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.ricoh.dsdk.auth.LoginException;
import jp.co.ricoh.dsdk.auth.LoginModuleSetException;
import jp.co.ricoh.dsdk.auth.UnsupportedCallbackException;
import jp.co.ricoh.dsdk.auth.external.ExternalAuthManager;
import jp.co.ricoh.dsdk.auth.external.ExternalCallback;
import jp.co.ricoh.dsdk.auth.external.ExternalCallbackHandler;
import jp.co.ricoh.dsdk.auth.external.ExternalLoginContext;
import jp.co.ricoh.dsdk.panel.event.KeyEvent;

/**
 * Singleton used to log into the ricoh application
 *   
 *  
 */
public class AuthManager implements InvocationHandler {

	private static AuthManager currentInstance;
	/**
	 * Set by authenticateUserToDevice and cleared by a completed logout; isUserLoggedIntoDevice
	 * reports whether it is set.
	 */
	private ExternalLoginContext loginContext;
	private PALoginModule loginModule;
	private Object hardKeyProxy;
	private List userLogoutListeners;

	/**
	 * Registers the hard-key listener once, when the single instance is created on the first
	 * getInstance call.
	 */
	private AuthManager() {
		registerLogoutHardKey();
		userLogoutListeners = new ArrayList();
	}

	public static AuthManager getInstance() {
		if (currentInstance==null) {
			currentInstance = new AuthManager();
		} 
		return currentInstance;
	}

	/**
	 * Authenticate the user to the device
	 * so that copy/scan jobs can be done.
	 */
	public void authenticateUserToDevice(UserSession userSession) {
		LogManager.getLogger().trace("starting auth to device...");
		// A fresh module is built for the given session on each call, replacing the one kept from
		// any earlier login.
		loginModule = new PALoginModule(userSession);
		try {
			boolean result = ExternalAuthManager.addExternalLoginModule(loginModule, (byte) 0);
			LogManager.getLogger().debug("Add external login module result: " + result);
			// login
			loginContext = new ExternalLoginContext(loginModule, new DispatchExtCallbackHandlerImpl());
			loginContext.login();
		} catch (LoginModuleSetException e) {
			LogManager.getLogger().error("Could not register ExternalLoginModule.", e);
		} catch (LoginException e) {
			LogManager.getLogger().error("Could not create ExternalLoginContext.", e);
			// A failed login removes the module it just added and clears the context, so the
			// device is left without this module; a LoginModuleSetException leaves the fields as
			// they were.
			ExternalAuthManager.removeExternalLoginModule(loginModule, (byte) 0);
			loginContext = null;
		}	
		
		LogManager.getLogger().trace("finished auth to device");
	}
	
	public void logoutUserFromDevice() {
		LogManager.getLogger().trace("logging out from device...");
		if (loginContext != null) {
			try {
				// logout.
				loginContext.setRemain(false);
				loginContext.logout();
				ExternalAuthManager.removeExternalLoginModule(loginModule,
						(byte) 0);
				loginModule = null;
				loginContext = null;
			} catch (Exception e) {
				LogManager.getLogger().error("Problem logging out user", e);
			}
		}	
		LogManager.getLogger().trace("finshed logging out from device");

		// notify the user logout listeners
		UserLogoutRunner userLogoutRunner = new UserLogoutRunner(new ArrayList(userLogoutListeners), (ThreadGroup) MainXlet.getCurrentContext().getXletProperty("jp.co.ricoh.dsdk.xlet.threadGroup"));
		userLogoutListeners.clear();
		userLogoutRunner.start();
	}
	

	public boolean isUserLoggedIntoDevice() {
		return (this.loginContext != null);
	}

	/**
	 * Register the card with the Print Auditor service
	 */
	public boolean registerCard(String cardData) {
		// Needs a current session, anonymous or logged-in; the card is registered through that
		// session's copier service.
		UserSession currentSession = ApplicationController.getCurrentUserSession();
		
		CardCredentials cardCredentials = new CardCredentials();						
		cardCredentials.setData(cardData);

		APIResult result = currentSession.getCopierService().registerCard(cardCredentials);		
		
		return result.isSuccess();
	}

	public AuthenticationResult authenticateUser(AuthenticationOption authOption, String userIdent, String userPassword) {
		RicohDeviceConfiguration currentConfig = ApplicationController.getCurrentConfiguration();

		EmbeddedAuthenticationResult serviceResult = currentConfig.authenticateUser(authOption, userIdent, userPassword); 
		AuthenticationResult toReturn = AuthenticationResult.fromEmbeddedResult(serviceResult);
		
		// A successful check only becomes a session when the user has a balance; otherwise
		// NO_BALANCE is returned and the current session is left unchanged.
		if (toReturn==AuthenticationResult.SUCCESS) {
			RicohUserSession userSession = new RicohUserSession(currentConfig);

			if (userSession.getUser().hasBalance()) {
				ApplicationController.setCurrentUserSession(userSession);
			} else {
				toReturn = AuthenticationResult.NO_BALANCE;
			}
		}
		return toReturn;
	}

	/**
	 * Remove the user session
	 */
	public void removeUserSession() {
		ApplicationController.setCurrentUserSession(null);
	}

	public void addUserLogoutListener(IUserLogoutListener listener) {
		userLogoutListeners.add(listener);
	}
	
	public void removeUserLogoutListener(IUserLogoutListener listener) {
		userLogoutListeners.remove(listener);
	}
	
	public Object invoke(Object proxyInstance, Method method, Object[] methodArgs) throws Throwable {
		Object toReturn = null;
		// Handles calls made on the key-listener proxy: a keyPressed event whose key code is the
		// logout key logs the user out, and every method other than equals returns null.
		if ("keyPressed".equals(method.getName())) {
			// check to see if it's the logout key
			if (methodArgs!=null) {
				LogManager.getLogger().debug("User pressed logout hard key");
				KeyEvent event = (KeyEvent)methodArgs[0];
				// 88 is the key code of the logout hard key
				if (event.getKeyCode()==88) {
					logoutUserFromDevice();
				}
			}
		}
		
		/**
		 * This is needed to allow removeKeyListener to work.
		 */
		if ("equals".equals(method.getName())) {
			if (methodArgs!=null) {
				Object other = methodArgs[0];
				// Identity comparison means only this same proxy object counts as equal.
				boolean isEqual = proxyInstance == other;
				toReturn = new Boolean(isEqual);
			}
		}

		return toReturn;
	}
	

	/**
	 * Register the hard key used to log out of the application
	 */
	private void registerLogoutHardKey() {
		// Looks up the panel classes by name and calls them through reflection; if any lookup or
		// call fails, the error is logged and hardKeyProxy stays null.
		Class keyListenerClass = null;
		Class operationPanelClass = null;

		try {
			keyListenerClass = Class.forName("jp.co.ricoh.dsdk.panel.event.KeyListener");
			Object proxyObject = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { keyListenerClass }, this);

			operationPanelClass = Class.forName("jp.co.ricoh.dsdk.panel.OperationPanel");
			Method opPanelInstanceMethod = operationPanelClass.getMethod("getInstance", null);

			Method addListenerMethod = operationPanelClass.getMethod("addKeyListener",
					new Class[] { keyListenerClass });
			
			Object operationPanelInstance = opPanelInstanceMethod.invoke(null, null);
			addListenerMethod.invoke(operationPanelInstance, new Object[] { proxyObject });
			
			hardKeyProxy = proxyObject;
		} catch (Exception e) {
			LogManager.getLogger().error("Could not register logout hard key", e);
		}
	}

	public class DispatchExtCallbackHandlerImpl implements ExternalCallbackHandler {

		public void handle(ExternalCallback[] callbacks) throws IOException, UnsupportedCallbackException {
			//Nothing to do.
		}
	}
	

	private class UserLogoutRunner extends Thread {
		private List listeners;
		
		UserLogoutRunner(List userLogoutListeners, ThreadGroup threadGroup) {
			super(threadGroup, "UserLogoutRunner");
			this.listeners = userLogoutListeners;
		}
		
		public void run() {
			// Calls userLogout on each listener in the order it was registered, on this thread
			// rather than the caller's.
			Iterator currentListeners = listeners.iterator();
			while (currentListeners.hasNext()) {
				IUserLogoutListener listener = (IUserLogoutListener) currentListeners.next();
				listener.userLogout();
				LogManager.getLogger().debug("called logout for " + listener);
			}
		}
	}
}
