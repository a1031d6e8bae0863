package com.rennefen.ricoh.ui.auth;

import jp.co.ricoh.dsdk.panel.Frame;
import jp.co.ricoh.dsdk.panel.event.ActionListener;

/**
 * PIN and password authentication window
 *
 */
public class PinPasswordAuthWindow extends PinAuthWindow {

	public PinPasswordAuthWindow(Frame owner, ActionListener actionListener) {
		super(owner, actionListener);
	}

	/**
	 * @return The password (the second field).
	 */
	public String getPassword() {
		return getValue(1);
	}

	protected void addFields() {
		super.addFields();
		addField(getPinPasswordLabel(), true, SHOW_PASSWORD_KEYBOARD);
	}
}
