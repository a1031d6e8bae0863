package com.rennefen.ricoh.ui.auth;

import jp.co.ricoh.dsdk.panel.Frame;
import jp.co.ricoh.dsdk.panel.event.ActionListener;

/**
 * PIN or card authentication window
 * <p>
 * The PIN window; its presenter shows the card instructions.
 *
 */
public class PinProxAuthWindow extends PinAuthWindow {

	public PinProxAuthWindow(Frame owner, ActionListener actionListener) {
		super(owner, actionListener);
	}
}
