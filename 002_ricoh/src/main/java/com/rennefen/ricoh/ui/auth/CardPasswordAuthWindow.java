package com.rennefen.ricoh.ui.auth;

import jp.co.ricoh.dsdk.panel.Frame;
import jp.co.ricoh.dsdk.panel.event.ActionListener;

/**
 * Card and password authentication window
 * <p>
 * Shows the password field only: the card swipe logs in, so there is no OK
 * button.
 *
 */
public class CardPasswordAuthWindow extends PinAuthWindow {

	public CardPasswordAuthWindow(Frame owner, ActionListener actionListener) {
		super(owner, actionListener);
	}

	/**
	 * @return The password (the only field).
	 */
	public String getPassword() {
		return getValue(0);
	}

	protected void initializeComponents() {
		super.initializeComponents();
		okButton.setVisible(false);
	}

	protected void addFields() {
		addField(getPinPasswordLabel(), true, SHOW_PASSWORD_KEYBOARD);
	}
}
