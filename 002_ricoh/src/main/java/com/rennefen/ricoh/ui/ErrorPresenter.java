/*
 * Presenter for the error screen. A caller can set the message shown on its window. When a click
 * button with command OK fires, it passes the event to the base presenter and then asks the window
 * mediator for the next screen.
 */
package com.rennefen.ricoh.ui;

import com.rennefen.ricoh.listeners.IUserActivityListener;
import com.rennefen.ricoh.ui.base.AbstractPresenter;
import com.rennefen.ricoh.ui.base.AbstractWindow;
import com.rennefen.ricoh.ui.widget.ClickButton;

import jp.co.ricoh.dsdk.panel.event.ActionEvent;

public class ErrorPresenter extends AbstractPresenter {
	
	private ErrorWindow window;

	public ErrorPresenter(IUserActivityListener userActivityListener) {
		super(userActivityListener);
	}

	public void setWindow(AbstractWindow window) {
		this.window = (ErrorWindow) window;
	}

	public void showWindow() {
		window.show();
	}

	/**
	 * Leaves the window null, so setMessage or showWindow cannot follow destroy.
	 */
	public void destroy() {
		window.getParent().remove(window);
		window.dispose();
		window = null;
	}

	public void setMessage(String message) {
		window.setMessage(message);
	}

	public void actionPerformed(ActionEvent actionEvent) {
		// The base handler sees every event before the OK check.
		super.actionPerformed(actionEvent);
		if (actionEvent.getSource() instanceof ClickButton) {
			ClickButton button = (ClickButton) actionEvent.getSource();
			String action = button.getActionCommand();
			// Only the OK command moves on; other click buttons do nothing here.
			if ("OK".equals(action)) {
				windowMediator.next();
			}
		}
	}
}
