/*
 * Shows a single error screen as soon as it is built and offers one way forward: next restarts the
 * authentication workflow, while back and next(NavigationEnum) do nothing. setMessage passes text
 * to the error presenter shown by the constructor.
 */
package com.rennefen.ricoh.ui.nav;

import com.rennefen.ricoh.listeners.IUserActivityListener;
import com.rennefen.ricoh.listeners.IWorkflowNavListener;
import com.rennefen.ricoh.ui.ErrorPresenter;
import com.rennefen.ricoh.ui.ErrorWindow;
import com.rennefen.ricoh.ui.enums.NavigationEnum;

import jp.co.ricoh.dsdk.panel.Frame;

public class ErrorWindowMediator extends AbstractWindowMediator {

	private final IWorkflowNavListener workflowNavListener;
	
	private final IUserActivityListener userActivityListener;
	
	public ErrorWindowMediator(Frame baseFrame, IUserActivityListener userActivityListener, IWorkflowNavListener workflowNavListener) {
		super(baseFrame);
		this.workflowNavListener = workflowNavListener;
		this.userActivityListener = userActivityListener;
		// The presenter is wired to its window and this mediator before show, so the error screen
		// is drawn before the constructor returns.
		ErrorPresenter presenter = new ErrorPresenter(userActivityListener);
		ErrorWindow window = new ErrorWindow(this.baseFrame, presenter);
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
		workflowNavListener.startAuthWorkflow();
	}

	/* (non-Javadoc)
	 * @see com.rennefen.ricoh.ui.nav.IWindowMediator#next(com.rennefen.ricoh.ui.enums.NavigationEnum)
	 */
	public void next(NavigationEnum to) {
		
	}
	
	/**
	 * Casts the current presenter, so it must be called while the constructor's ErrorPresenter is
	 * still shown; after close the current presenter is null.
	 */
	public void setMessage(String message) {
		((ErrorPresenter) getCurrentPresenter()).setMessage(message);
	}

}
