/*
 * Presenter for the wait screen: it stores its window, shows it and, on destroy, detaches and
 * disposes it.
 */
package com.rennefen.ricoh.ui;

import com.rennefen.ricoh.listeners.IUserActivityListener;
import com.rennefen.ricoh.ui.base.AbstractPresenter;
import com.rennefen.ricoh.ui.base.AbstractWindow;

public class PleaseWaitPresenter extends AbstractPresenter {
	
	private PleaseWaitWindow window;

	protected PleaseWaitPresenter(IUserActivityListener userActivityListener) {
		super(userActivityListener);
	}

	public void setWindow(AbstractWindow window) {
		this.window = (PleaseWaitWindow) window;
	}

	public void showWindow() {
		window.show();
	}

	/**
	 * Leaves the window null, so no call may follow destroy.
	 */
	public void destroy() {
		window.getParent().remove(window);
		window.dispose();
		window = null;
	}
}
