/*
 * Coordinates the embedded application's lifecycle and keeps the device configuration and current
 * user session in static fields that other classes read through static accessors. The constructor
 * wires a configuration service, a window manager that reports configuration changes back through
 * configurationUpdated, and a panel lock owned by this controller. start locks the panel before
 * initializing the windows, while pause and stop unlock it first. Most static helpers dereference
 * the stored configuration, so configurationUpdated must have run before them.
 */
package com.rennefen.ricoh;

import com.rennefen.UserSession;
import com.rennefen.clientservices.service.IReleaseJobWebApiService;
import com.rennefen.enums.AuthenticationOption;
import com.rennefen.models.copier.EmbeddedCopier;
import com.rennefen.models.copier.IPrinterProperties;
import com.rennefen.ricoh.listeners.IConfigurationChangedListener;
import com.rennefen.ricoh.services.ConfigurationService;
import com.rennefen.ricoh.services.IConfigurationService;
import com.rennefen.ricoh.session.AbstractSession;
import com.rennefen.ricoh.session.AnonymousSession;
import com.rennefen.ricoh.session.RicohUserSession;
import com.rennefen.ricoh.ui.WindowManager;
import com.rennefen.ricoh.util.PrinterProperties;
import com.rennefen.util.LogManager;

/**
 * This class manages the application 
 *
 */
public class ApplicationController implements IConfigurationChangedListener {
	
	private WindowManager windowManager;	
	private IPrinterProperties printerProperties = new PrinterProperties();
	
	/**
	 * Shared by every instance and static caller; set by configurationUpdated and cleared by
	 * cleanup.
	 */
	private static RicohDeviceConfiguration currentConfiguration;	
	/**
	 * Holds either an anonymous session or a logged-in user session; null means there is no
	 * session, which changes the service getReleaseJobService returns.
	 */
	private static AbstractSession currentUserSession;	

	private PanelLock panelLock;
	
	
	public ApplicationController() {
		IConfigurationService configurationService = new ConfigurationService(printerProperties);
		
		windowManager = new WindowManager(configurationService, this);
		// The controller itself is the lock owner, so the unlocks in pause and stop go through
		// this same PanelLock.
		panelLock = new PanelLock(this);
	}

	public void start() {
		panelLock.lockPanel();
		windowManager.initialize();
	}
	
	public void pause() {
		panelLock.unlockPanel();
		windowManager.pause();
	}
	
	public void stop() {
		panelLock.unlockPanel();
		windowManager.dispose();
	}
	
	public static void cleanup() {
		currentConfiguration = null;
	}

	/**
	 * @see com.rennefen.ricoh.listeners.IConfigurationChangedListener#configurationUpdated(com.rennefen.ricoh.RicohDeviceConfiguration)
	 */
	public void configurationUpdated(RicohDeviceConfiguration deviceConfiguration) {
		currentConfiguration = deviceConfiguration;

	}
	
	public static void setupAnonymousSession() {
		// Creates a session only when none exists, so a logged-in user session is kept as it is.
		if (currentUserSession==null) {
			currentUserSession = new AnonymousSession(currentConfiguration, currentConfiguration.getService(), currentConfiguration.getService());
		}
	}

	public static RicohDeviceConfiguration getCurrentConfiguration() {
		return currentConfiguration;
	}

	public static AbstractSession getCurrentUserSession() {
		return currentUserSession;
	}

	public static void setCurrentUserSession(RicohUserSession currentUserSession) {
		ApplicationController.currentUserSession = currentUserSession;
	}
	
	public static boolean isAnonymousUser() {
		EmbeddedCopier copier = currentConfiguration.getCopier();
		return  AuthenticationOption.NONE.equals(copier.getAuthOption());
	}

	/**
	 * Builds a new anonymous session on each call and does not store it, unlike
	 * setupAnonymousSession.
	 */
	public static UserSession getAnonymousUserSession() {
		return new AnonymousSession(currentConfiguration, currentConfiguration.getService(), currentConfiguration.getService());
	}

	public static IReleaseJobWebApiService getReleaseJobService() {
		IReleaseJobWebApiService toReturn;
		// With no session, the configuration's own service is used; otherwise the session supplies
		// its release service.
		if (currentUserSession==null) {
			toReturn = currentConfiguration.getService();
		} else {
			toReturn = currentUserSession.getReleaseService();
		
		}
		return toReturn;
	}
	
	public void finalize() {
		LogManager.getLogger().debug("Finalize called for: " + toString());
	}

}
