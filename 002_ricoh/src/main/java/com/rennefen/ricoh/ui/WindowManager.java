/*
 * Drives the copier application's screen flow. Each time the application starts, a user logs in or
 * a user logs out, the configuration is reloaded through updateConfiguration, and the result picks
 * the next screen: authentication, function select, custom fields, secure, error or the completion
 * screen. currentMediator tracks the screen in front, and each workflow method closes the screens
 * it replaces. Presenters call back through the listener interfaces this class implements. After
 * login, a JobHandler bound to the user session is started, and logout stops it and removes the
 * session before authentication starts again. A Timer reruns initialize after 180000 ms without
 * reported user activity.
 */
package com.rennefen.ricoh.ui;

import com.rennefen.enums.AuthenticationOption;
import com.rennefen.exception.EmbeddedExceptionNoCopier;
import com.rennefen.ricoh.ApplicationController;
import com.rennefen.ricoh.MainXlet;
import com.rennefen.ricoh.RicohDeviceConfiguration;
import com.rennefen.ricoh.auth.AuthManager;
import com.rennefen.ricoh.job.JobHandler;
import com.rennefen.ricoh.listeners.IAuthenticationListener;
import com.rennefen.ricoh.listeners.IConfigurationChangedListener;
import com.rennefen.ricoh.listeners.IUserActivityListener;
import com.rennefen.ricoh.listeners.IWorkflowNavListener;
import com.rennefen.ricoh.services.IConfigurationService;
import com.rennefen.ricoh.ui.auth.AuthPresenterFactory;
import com.rennefen.ricoh.ui.base.AbstractPresenter;
import com.rennefen.ricoh.ui.nav.ErrorWindowMediator;
import com.rennefen.ricoh.ui.nav.IWindowMediator;
import com.rennefen.ricoh.ui.nav.WindowMediatorFactory;
import com.rennefen.util.LogManager;

import java.net.ConnectException;
import java.net.URISyntaxException;
import java.util.Timer;
import java.util.TimerTask;

import jp.co.ricoh.dsdk.panel.Container;
import jp.co.ricoh.dsdk.panel.Frame;
import jp.co.ricoh.dsdk.xlet.UnavailableContainerException;
import jp.co.ricoh.dsdk.xlet.XletContext;

/**
 * Manages all the windows/screens available within the application.
 * <p>
 * Middle man between the app's screen mediators and the application controller.
 *
 */
public class WindowManager implements IAuthenticationListener,
		IWorkflowNavListener, IUserActivityListener {

	/**
	 * Refreshed from the copier configuration on every successful updateConfiguration. NONE sends
	 * startAuthWorkflow down the anonymous path; any other value selects the authentication
	 * presenter built by AuthPresenterFactory.
	 */
	private AuthenticationOption currentAuthOption;
	/**
	 * Created on first use by showComplete, and destroyed and set to null by closeComplete, so the
	 * next showComplete builds a fresh one.
	 */
	private CompletePresenter completePresenter;
	private IConfigurationChangedListener configurationRefreshListener;
	private IConfigurationService configurationService;
	/**
	 * Located once in the constructor by initRootContainer. Every window and mediator is parented
	 * to it, and dispose releases it.
	 */
	private Frame baseFrame;
	private IWindowMediator authenticationMediator;
	private IWindowMediator customFieldMediator;
	private IWindowMediator errorMediator;
	private IWindowMediator functionMediator;
	private IWindowMediator secureMediator;
	/**
	 * Refers to whichever of the five mediator fields is on screen, or is null. The workflow
	 * methods compare it with their own mediator so that they do not rebuild the screen already
	 * showing.
	 */
	private IWindowMediator currentMediator;
	/**
	 * Exists only between unlockCopier and the next logout. performUserLogout stops it and sets it
	 * to null, and unlockCopier stops any earlier handler before replacing it.
	 */
	private JobHandler jobHandler;
	/**
	 * Created on first use by showPleaseWait and destroyed by closePleaseWait, which most screen
	 * changes call once their own screen is up.
	 */
	private PleaseWaitPresenter pleaseWait;
	private Timer inactivityTimer;
	private boolean isUserAuthenticated;

	/**
	 * Creates a new window manager instance using the provided configuration
	 * provider service.
	 *
	 * @param configurationService
	 *            Configuration provider service
	 * @param configurationRefreshListener
	 *            Configuration refresh listener.
	 */
	public WindowManager(IConfigurationService configurationService,
			IConfigurationChangedListener configurationRefreshListener) {
		this.configurationRefreshListener = configurationRefreshListener;

		this.configurationService = configurationService;

		// Init base frame
		initRootContainer(MainXlet.getCurrentContext());

		LogManager.getLogger().trace("created window manager");
	}

	@Override
	public void userLogout() {
		// Kill the user's session in the app
		performUserLogout();

		// The logged-out user's screen is closed before authentication restarts. The field keeps
		// its old reference until another workflow replaces it.
		if (currentMediator != null) {
			currentMediator.close();
			LogManager.getLogger().trace("closed " + currentMediator);
		}

		// Authentication restarts only when the reload succeeds; on failure, updateConfiguration
		// has already switched to the error screen.
		if (updateConfiguration()) {
			startAuthWorkflow();
		}
	}

	/**
	 * Kills the user's session.
	 */
	private void performUserLogout() {
		this.isUserAuthenticated = false;

		LogManager.getLogger().debug("user logged out");

		LogManager.getLogger().trace("logging out user from device...");

		AuthManager.getInstance().removeUserLogoutListener(this);
		AuthManager.getInstance().removeUserLogoutListener(jobHandler);
		// A device logout is requested only while the device still reports a logged-in user. The
		// session removal and job handler shutdown below run in either case.
		if (AuthManager.getInstance().isUserLoggedIntoDevice()) {
			AuthManager.getInstance().logoutUserFromDevice();
		}

		AuthManager.getInstance().removeUserSession();
		LogManager.getLogger().debug("removed current user session...");

		if (jobHandler != null) {
			jobHandler.stop();
			jobHandler = null;
		}
	}

	@Override
	public void authenticationSuccess() {
		LogManager.getLogger().debug("authentication success");

		// The configuration is reloaded before the user is marked authenticated. If the reload
		// fails, the error screen stays and none of the login steps below run.
		if (updateConfiguration()) {
			isUserAuthenticated = true;
			AuthManager.getInstance().addUserLogoutListener(this);

			authenticationMediator.close();
			closeAuth();

			int queueId = ApplicationController.getCurrentConfiguration()
					.getCopier().getReleaseToQueueId();
			// Routing example: a queue id of 3 opens function select. An id of 0 with job prompts
			// in the session opens custom fields. An id of 0 with no prompts calls unlockCopier
			// directly and skips both screens.
			if (queueId > 0) {
				LogManager.getLogger().trace("starting function select");
				functionMediator = WindowMediatorFactory.getInstance()
						.getFunctionSelectMediator(baseFrame, this, this, this);
				currentMediator = functionMediator;
			} else {
				if (!ApplicationController.getCurrentUserSession()
						.getJobPrompts().isEmpty()) {
					LogManager.getLogger().trace("starting custom fields");
					customFieldMediator = WindowMediatorFactory.getInstance()
							.getCustomFieldMediator(baseFrame, this, this);
					currentMediator = customFieldMediator;
				} else {
					unlockCopier();
				}
			}
		}
	}

	@Override
	public void initialize() {
		// Closes all screens and shows the please wait window.
		showPleaseWait();

		closeAll();

		// Kill the user's session in the app
		performUserLogout();

		// The user is marked unauthenticated and the login flow restarts only when the reload
		// succeeds; otherwise the error screen chosen by updateConfiguration remains.
		if (updateConfiguration()) {
			// Reset user authentication status, initialize will assume
			// the user is NOT authenticated
			isUserAuthenticated = false;

			startAuthWorkflow();
		}

		// The timer is rearmed whether or not the configuration loaded, so an error screen is also
		// reset after three minutes without activity.
		setupInactivityTimer();
	}

	@Override
	public void pause() {
		clearInactivityTimer();
	}

	/**
	 * Stops the inactivity timer if it is running.
	 */
	private void clearInactivityTimer() {
		if (inactivityTimer != null) {
			inactivityTimer.cancel();
			inactivityTimer = null;
		}
	}

	/**
	 * Creates the inactivity timer.
	 */
	private void setupInactivityTimer() {
		LogManager.getLogger().debug("Inactivity timer reset!");

		// The previous timer is cancelled before a new one is made, so at most one countdown is
		// pending and each call restarts the full 180000 ms.
		clearInactivityTimer();
		final TimerTask inactivityTask = new TimerTask() {
			@Override
			public void run() {
				LogManager.getLogger().debug("Inactivity detected!");
				// Runs on the Timer's background thread and resets the whole flow just as
				// application start does.
				WindowManager.this.initialize();
			}
		};
		inactivityTimer = new Timer();
		// 180000 ms = 3 × 60 × 1000, three minutes. It is a one-shot schedule; only another
		// setupInactivityTimer call arms it again.
		inactivityTimer.schedule(inactivityTask, 180000L);
	}

	/**
	 * Closes out all windows/screens/presenters.
	 */
	private void closeAll() {
		if (currentMediator != null) {
			currentMediator.close();
			currentMediator = null;
		}

		closeAuth();
		closeComplete();
		closeCustomFieldsSelect();
		closeError();
		closeFunctionSelect();
		closePleaseWait();
		closeSecure();
	}

	private void closeError() {
		if (errorMediator != null) {
			errorMediator.close();
			errorMediator = null;
		}
	}

	private void closeAuth() {
		if (authenticationMediator != null) {
			authenticationMediator.close();
			authenticationMediator = null;
		}
	}

	private void closeComplete() {
		if (completePresenter != null) {
			completePresenter.destroy();
			completePresenter = null;
		}
	}

	private void closePleaseWait() {
		if (pleaseWait != null) {
			pleaseWait.destroy();
			pleaseWait = null;
		}
	}

	private void closeCustomFieldsSelect() {
		if (customFieldMediator != null) {
			customFieldMediator.close();
			customFieldMediator = null;
		}
	}

	private void closeFunctionSelect() {
		if (functionMediator != null) {
			functionMediator.close();
			functionMediator = null;
		}
	}

	private void closeSecure() {
		if (secureMediator != null) {
			secureMediator.close();
			secureMediator = null;
		}
	}

	@Override
	public void startAuthWorkflow() {
		// With no configuration available, the error screen is closed if it is in front, and
		// initialize reloads the configuration before authentication is tried again.
		if (ApplicationController.getCurrentConfiguration() == null) {
			if (currentMediator != null && (currentMediator == errorMediator)) {
				closeError();
			}

			initialize();
		} else {

			// NONE sets up an anonymous session and goes straight to function select, with no
			// login screen.
			if (AuthenticationOption.NONE.equals(currentAuthOption)) {
				ApplicationController.setupAnonymousSession();
				showFunctionSelect();
			} else {
				showAuthenticationView();
			}
		}
	}

	@Override
	public void startCopyWorkflow() {
		LogManager.getLogger().debug("starting copy workflow");
		// If custom fields is already current, the call does nothing. Otherwise a new mediator is
		// made current before function select and secure are closed.
		if (currentMediator != customFieldMediator) {
			customFieldMediator = WindowMediatorFactory.getInstance()
					.getCustomFieldMediator(baseFrame, this, this);
			currentMediator = customFieldMediator;

			closeFunctionSelect();
			closeSecure();
		}
	}

	@Override
	public void startSecureWorkflow() {
		LogManager.getLogger().debug("starting secure workflow");

		// Same guard as the copy workflow. Here the function select and custom fields screens are
		// the ones closed.
		if (currentMediator != secureMediator) {
			secureMediator = WindowMediatorFactory.getInstance()
					.getSecureMediator(baseFrame, this, this, this);
			currentMediator = secureMediator;

			closeFunctionSelect();
			closeCustomFieldsSelect();
		}
	}

	@Override
	public void startErrorWorkflow(String message) {
		LogManager.getLogger().debug("starting error workflow");

		// A new error mediator is built only when the error screen is not already current. The
		// message is set on every call, so a second error replaces the text of the first on the
		// same screen.
		if (currentMediator == null || (currentMediator != errorMediator)) {
			errorMediator = WindowMediatorFactory.getInstance()
					.getErrorMediator(baseFrame, this, this);
			currentMediator = errorMediator;

			closeFunctionSelect();
			closeSecure();
			closeCustomFieldsSelect();
			closeAuth();
			closePleaseWait();
		}

		((ErrorWindowMediator) errorMediator).setMessage(message);
	}

	@Override
	public void unlockCopier() {
		// Any handler left from an earlier unlock is stopped before being replaced by one built
		// from the current user session.
		if (jobHandler != null) {
			jobHandler.stop();
		}

		jobHandler = new JobHandler(ApplicationController
				.getCurrentUserSession());
		// Removing before adding keeps this manager from being registered a second time when
		// authenticationSuccess has already added it.
		AuthManager.getInstance().removeUserLogoutListener(this);
		AuthManager.getInstance().addUserLogoutListener(this);
		jobHandler.start();
		closeFunctionSelect();
		closeCustomFieldsSelect();
		showComplete();

	}

	private void showPleaseWait() {
		LogManager.getLogger().trace("showing please wait");

		if (pleaseWait == null) {
			pleaseWait = new PleaseWaitPresenter(this);
			pleaseWait.setWindow(new PleaseWaitWindow(baseFrame));
		}

		pleaseWait.showWindow();
	}

	/**
	 * Shows the information released window.
	 */
	private void showComplete() {
		LogManager.getLogger().debug("showing complete");

		if (completePresenter == null) {
			completePresenter = new CompletePresenter(this);
			completePresenter.setWindow(new CompleteWindow(baseFrame));
		}

		completePresenter.showWindow();
	}

	/**
	 * Loads the function select window
	 */
	private void showFunctionSelect() {
		// An existing function select mediator is reused. The please-wait screen is closed once it
		// is current.
		if (functionMediator == null) {
			functionMediator = WindowMediatorFactory.getInstance()
					.getFunctionSelectMediator(baseFrame, this, this, this);
		}

		if (currentMediator != functionMediator) {
			currentMediator = functionMediator;
		}

		closePleaseWait();
	}

	/**
	 * Sets up the authentication input method
	 */
	private void showAuthenticationView() {
		// The authentication mediator is created, and made current, only when none exists. A new
		// presenter is built on every call from currentAuthOption and shown through it.
		if (authenticationMediator == null) {
			authenticationMediator = WindowMediatorFactory.getInstance()
					.getAuthenticationMediator(baseFrame, this, this, this);

			currentMediator = authenticationMediator;
		}

		closePleaseWait();
		closeError();

		AbstractPresenter presenter = AuthPresenterFactory.getAuthPresenter(
				baseFrame, currentAuthOption, authenticationMediator, this);

		authenticationMediator.show(presenter);
	}

	/**
	 * Method to clean up.
	 */
	public void dispose() {
		LogManager.getLogger().trace("Disposing of " + this);

		// The timer is cancelled first so the inactivity task cannot call initialize while screens
		// are being torn down.
		clearInactivityTimer();

		closeAll();

		AuthManager.getInstance().removeUserLogoutListener(this);
		configurationService = null;
		this.configurationRefreshListener = null;

		// Clean up the base frame.
		baseFrame.dispose();
		baseFrame = null;
	}

	/**
	 * Updates the local configuration variables.
	 *
	 * @return True if updated, otherwise false
	 */
	private boolean updateConfiguration() {
		String message;
		boolean toReturn = false;

		try {
			// Get the updated config and update relevant variables
			RicohDeviceConfiguration configuration = configurationService
					.getConfiguration();
			// The listener receives the new configuration before the auth option is read from it.
			// On any exception the listener receives null instead and the method returns false.
			configurationRefreshListener.configurationUpdated(configuration);
			currentAuthOption = configuration.getCopier().getAuthOption();

			// Signal config was updated
			toReturn = true;
		} catch (Exception e) {
			// Show exception and notify listener no config is currently available
			if (e instanceof URISyntaxException) {
				LogManager.getLogger().error("Problem building URI", e);
				message = "error.badUri";
			} else if (e instanceof EmbeddedExceptionNoCopier) {
				LogManager.getLogger().error("No copier defined", e);
				message = "error.noCopier";
			} else if (e.getCause() instanceof ConnectException) {
				LogManager
						.getLogger()
						.error("Connection exception while getting config", e);
				message = "error.network";
			} else {
				LogManager.getLogger().error(
						"Unexpected exception while getting config", e);
				message = "error.general";
			}

			configurationRefreshListener.configurationUpdated(null);
			// The message is a text key handed to the error screen; the four possible keys are
			// chosen by the exception checks above.
			startErrorWorkflow(message);
		}

		return toReturn;
	}

	/**
	 * Initialize base frame.
	 *
	 * @param context
	 *            Xlet context reference
	 */
	private void initRootContainer(XletContext context) {
		// Find the root frame
		// This is needed to use the DSDK library
		try {
			Container currentContainer = context.getContainer();

			// Climbs the parent chain from the xlet container until it reaches a Frame or a
			// container with no parent.
			while (!(currentContainer instanceof Frame)) {
				if (currentContainer.getParent() == null) {
					break;
				}
				currentContainer = currentContainer.getParent();
			}

			this.baseFrame = (Frame) currentContainer;
		} catch (UnavailableContainerException e) {
			LogManager.getLogger().error("Could not find root container", e);
		}
	}

	@Override
	public void userActivityOccurred() {
		// Every activity report from a presenter restarts the three-minute countdown.
		setupInactivityTimer();
	}
}
