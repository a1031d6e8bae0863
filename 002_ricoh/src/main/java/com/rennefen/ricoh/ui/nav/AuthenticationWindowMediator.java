/*
 * Routes navigation requests from the authentication screens. Plain next reports a successful
 * login to the authentication listener. next with FOGOT_PIN or REGISTER_CARD opens a network
 * authentication screen that carries that enum value. back from that screen restarts the
 * authentication workflow. Nothing is shown when the mediator is constructed; the first presenter
 * appears only after next(NavigationEnum) is called with one of those two values.
 */
package com.rennefen.ricoh.ui.nav;

import com.rennefen.ricoh.listeners.IAuthenticationListener;
import com.rennefen.ricoh.listeners.IUserActivityListener;
import com.rennefen.ricoh.listeners.IWorkflowNavListener;
import com.rennefen.ricoh.ui.auth.NetworkAuthPresenter;
import com.rennefen.ricoh.ui.auth.NetworkAuthWindow;
import com.rennefen.ricoh.ui.base.IPresenter;
import com.rennefen.ricoh.ui.enums.NavigationEnum;

import jp.co.ricoh.dsdk.panel.Frame;

class AuthenticationWindowMediator extends AbstractWindowMediator {

	private final IAuthenticationListener authenticationListener;
	private final IWorkflowNavListener workflowNavListener;
	
	private final IUserActivityListener userActivityListener;
	
	public AuthenticationWindowMediator(Frame baseFrame, IUserActivityListener userActivityListener, final IAuthenticationListener authenticationListener, IWorkflowNavListener workflowNavListener) {
		super(baseFrame);
		this.workflowNavListener = workflowNavListener;
		this.authenticationListener = authenticationListener;
		this.userActivityListener = userActivityListener;
	}

	/* (non-Javadoc)
	 * @see com.rennefen.ricoh.ui.nav.IWindowMediator#back()
	 */
	public void back() {
		// back acts only while a NetworkAuthPresenter is current; with any other presenter, or
		// none, it does nothing.
		IPresenter currentPresenter = super.getCurrentPresenter();
		if (currentPresenter instanceof NetworkAuthPresenter) {
			workflowNavListener.startAuthWorkflow();
		}
	}

	/* (non-Javadoc)
	 * @see com.rennefen.ricoh.ui.nav.IWindowMediator#next()
	 */
	public void next() {
		authenticationListener.authenticationSuccess();
		
	}

	/* (non-Javadoc)
	 * @see com.rennefen.ricoh.ui.nav.IWindowMediator#next(com.rennefen.ricoh.ui.enums.NavigationEnum)
	 */
	public void next(NavigationEnum to) {
		if (NavigationEnum.FOGOT_PIN.equals(to) || NavigationEnum.REGISTER_CARD.equals(to)) {
			// transition between the main auth presenter and the network auth presenter
			NetworkAuthPresenter presenter = new NetworkAuthPresenter(userActivityListener, to);
			// The presenter gets its window and this mediator before show, because show calls
			// showWindow on it.
			presenter.setWindow(new NetworkAuthWindow(baseFrame, presenter));
			presenter.setWindowMediator(this);
			super.show(presenter);
		}
	}

}
