/*
 * Builds the function selection screen when constructed, hides the buttons the user cannot use,
 * and turns the choices made there into workflow or logout calls. Only next(NavigationEnum) acts.
 * LOGOUT logs the user out. GOTO_COPY unlocks the copier straight away when the session has no job
 * prompts and otherwise starts the copy workflow. GOTO_SECURE starts the secure workflow. Plain
 * back and next do nothing.
 */
package com.rennefen.ricoh.ui.nav;

import com.rennefen.ricoh.ApplicationController;
import com.rennefen.ricoh.listeners.IAuthenticationListener;
import com.rennefen.ricoh.listeners.IUserActivityListener;
import com.rennefen.ricoh.listeners.IWorkflowNavListener;
import com.rennefen.ricoh.session.AnonymousSession;
import com.rennefen.ricoh.ui.FunctionSelectPresenter;
import com.rennefen.ricoh.ui.FunctionSelectWindow;
import com.rennefen.ricoh.ui.enums.NavigationEnum;
import com.rennefen.util.LogManager;

import jp.co.ricoh.dsdk.panel.Frame;

class FunctionSelectWindowMediator extends AbstractWindowMediator {

	private final IAuthenticationListener authenticationListener;
	private final IWorkflowNavListener workflowNavListener;
	
	private final IUserActivityListener userActivityListener;
	
	public FunctionSelectWindowMediator(Frame baseFrame, IUserActivityListener userActivityListener, final IAuthenticationListener authenticationListener, IWorkflowNavListener workflowNavListener) {
		super(baseFrame);
		this.workflowNavListener = workflowNavListener;
		this.authenticationListener = authenticationListener;
		this.userActivityListener = userActivityListener;
		init();
	}

	private void init() {
		// A release queue id of zero or less, or an anonymous session, hides the logout,
		// release-all and secure buttons. For example, queue id 0 for a logged-in user hides all
		// three.
		int queueId = ApplicationController.getCurrentConfiguration().getCopier().getReleaseToQueueId();
		boolean isAnonymous = ApplicationController.getCurrentUserSession() instanceof AnonymousSession; 
		FunctionSelectPresenter presenter = new FunctionSelectPresenter(userActivityListener, queueId, isAnonymous);
		FunctionSelectWindow window = new FunctionSelectWindow(baseFrame, presenter);		
		if (queueId <= 0 || isAnonymous) {
			window.hideLogout();
			window.hideReleaseAllButton();
			window.hideSecureButton();
		}
		// release codes
		boolean canUseReleaseCodes = ApplicationController.getCurrentConfiguration().canUseReleaseCodes();
		// Release code visibility is set explicitly both ways from configuration, so it never
		// depends on the window's initial state.
		if (!canUseReleaseCodes) {
			window.hideReleaseCode();
		} else {
			window.showReleaseCode();
		}
		
		// Window and mediator are attached before show, which draws the window through the
		// presenter.
		presenter.setWindow(window);
		presenter.setWindowMediator(this);
		show(presenter);
	}

	/* (non-Javadoc)
	 * @see com.rennefen.ricoh.ui.nav.IWindowMediator#back()
	 */
	public void back() {

	}

	/* (non-Javadoc)
	 * @see com.rennefen.ricoh.ui.nav.IWindowMediator#next()
	 */
	public void next() {

		
	}

	/* (non-Javadoc)
	 * @see com.rennefen.ricoh.ui.nav.IWindowMediator#next(com.rennefen.ricoh.ui.enums.NavigationEnum)
	 */
	public void next(NavigationEnum to) {
		// Any other destination passes every branch below and is only logged.
		LogManager.getLogger().debug("Going to: " + to);
		if (NavigationEnum.LOGOUT.equals(to)) {
			authenticationListener.userLogout();
		} else if (NavigationEnum.GOTO_COPY.equals(to)) {
			if (ApplicationController.getCurrentUserSession().getJobPrompts().isEmpty()) {
				workflowNavListener.unlockCopier();
			} else {
				workflowNavListener.startCopyWorkflow();	
			}
		} else if (NavigationEnum.GOTO_SECURE.equals(to)) {
			workflowNavListener.startSecureWorkflow();
		}
	}

}
