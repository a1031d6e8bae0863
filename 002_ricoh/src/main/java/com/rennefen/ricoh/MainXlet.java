/*
 * Serves as the entry point that the device's Xlet runtime drives through init, start, pause and
 * destroy, each forwarded to an ApplicationController. initXlet must run first: it parses the
 * launch arguments, sets up logging at the requested level, stores the context in a static field
 * for other classes, and creates the controller that later calls use. destroyXlet stops the
 * controller and then clears the static style, configuration, context and argument state. Every
 * lifecycle method is synchronized, so transitions run one at a time.
 */
package com.rennefen.ricoh;

import com.rennefen.ricoh.ui.util.StyleFactory;
import com.rennefen.ricoh.util.DalpArgs;
import com.rennefen.ricoh.util.RicohLogger;
import com.rennefen.util.LogManager;

import jp.co.ricoh.dsdk.xlet.SaveEnergyMode;
import jp.co.ricoh.dsdk.xlet.Xlet;
import jp.co.ricoh.dsdk.xlet.XletContext;
import jp.co.ricoh.dsdk.xlet.XletStateChangeException;
import jp.co.ricoh.dsdk.xlet.XletSubStateEnum;

public class MainXlet implements Xlet, SaveEnergyMode {
	
	private ApplicationController controller;
	private static XletContext currentContext;
	private static DalpArgs dalpArgs;

	public static XletContext getCurrentContext() {
		LogManager.getLogger().trace("Getting context: " + currentContext);
		return currentContext;
	}
	
	public static DalpArgs getCurrentDalpArgs() {
		return dalpArgs;
	}
	
	public synchronized void initXlet(XletContext context) throws XletStateChangeException {
		// The runtime passes the launch arguments as a String array under this property key.
		String[] xletArgs = (String[]) context.getXletProperty("jp.co.ricoh.dsdk.xlet.args");
		dalpArgs = new DalpArgs(xletArgs);
		
		// Logging is set up before any trace call, since the log level comes from the parsed
		// arguments.
		LogManager.initLogManager(new RicohLogger(dalpArgs.getLogLevel()));
		LogManager.getLogger().trace("init xlet");
		
		currentContext = context;
		LogManager.getLogger().trace("Context: " + currentContext);
		
		controller = new ApplicationController();
	}

	
	public synchronized void startXlet() throws XletStateChangeException {
		LogManager.getLogger().trace("start xlet");
		
		controller.start();
		
	}
	
	public synchronized void pauseXlet() {
		LogManager.getLogger().trace("pause xlet");
		
		controller.pause();
	}

	public synchronized void destroyXlet(boolean unconditional) throws XletStateChangeException {
		LogManager.getLogger().trace("destroy xlet");
		
		controller.stop();
		
		StyleFactory.cleanup();
		ApplicationController.cleanup();
		currentContext = null;
		dalpArgs = null;
	}
	
	public synchronized void suspend(XletSubStateEnum event) throws XletStateChangeException {
		LogManager.getLogger().trace("suspend");
	}
	
	public synchronized void resumeActive(XletSubStateEnum event) throws XletStateChangeException {
		LogManager.getLogger().trace("resume active");

		// Only the energy-saving resume pauses the controller, which unlocks the panel, and then
		// tells the runtime the xlet is paused; other sub-states are only logged.
		if (event.getValue()==XletSubStateEnum.PWD_ENERGY.getValue()) {
			pauseXlet();
			
			// notify XletContextServer that I have been paused.
			currentContext.notifyPaused();
		}

		
	}
	
	public synchronized void resumePause(XletSubStateEnum event) throws XletStateChangeException {
		LogManager.getLogger().trace("resume pause");
	}
	
	public void finalize() {
		LogManager.getLogger().debug("Finalize called for: " + this.toString());
	}
}
