/*
 * Shows the secure screen as soon as it is constructed and maps the choices made there onto the
 * workflow and authentication listeners. Only next(NavigationEnum) acts. GOTO_COPY unlocks the
 * copier directly when the session has no job prompts and otherwise starts the copy prompt
 * workflow. LOGOUT logs the user out. Plain back, plain next and any other destination do nothing.
 */
package com.rennefen.ricoh.ui.nav;

import com.rennefen.ricoh.ApplicationController;
import com.rennefen.ricoh.listeners.IAuthenticationListener;
import com.rennefen.ricoh.listeners.IUserActivityListener;
import com.rennefen.ricoh.listeners.IWorkflowNavListener;
import com.rennefen.ricoh.ui.enums.NavigationEnum;
import com.rennefen.ricoh.ui.secure.SecurePresenter;
import com.rennefen.ricoh.ui.secure.SecureWindow;

import jp.co.ricoh.dsdk.panel.Frame;

class SecureWindowMediator extends AbstractWindowMediator {

	private final IAuthenticationListener authenticationListener;
	private final IWorkflowNavListener workflowNavListener;
	
	private final IUserActivityListener userActivityListener;
	
	public SecureWindowMediator(Frame baseFrame, IUserActivityListener userActivityListener, final IAuthenticationListener authenticationListener, IWorkflowNavListener workflowNavListener) {
		super(baseFrame);
		this.workflowNavListener = workflowNavListener;
		this.authenticationListener = authenticationListener;
		this.userActivityListener = userActivityListener;
		init();
	}

	private void init() {
		SecurePresenter securePresenter = new SecurePresenter(userActivityListener);
		// The window and this mediator are attached before show, because show draws the window
		// through the presenter.
		securePresenter.setWindow(new SecureWindow(baseFrame, securePresenter));
		securePresenter.setWindowMediator(this);
		show(securePresenter);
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
		if (NavigationEnum.GOTO_COPY.equals(to)) {
			// The session's job prompts are checked at the moment GOTO_COPY is chosen, not when
			// this mediator was built.
			if (ApplicationController.getCurrentUserSession().getJobPrompts().isEmpty()) {
				workflowNavListener.unlockCopier();
			} else {
				workflowNavListener.startCopyWorkflow();	
			}
		} else if (NavigationEnum.LOGOUT.equals(to)) {
			authenticationListener.userLogout();
		}
	}

}
