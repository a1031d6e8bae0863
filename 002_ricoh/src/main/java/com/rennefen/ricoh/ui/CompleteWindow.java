/*
 * Static completion screen with one message label. It is built with no action listener, and it
 * ignores hard keys and keyboard text.
 */
package com.rennefen.ricoh.ui;

import com.rennefen.ricoh.ui.base.AbstractWindow;
import com.rennefen.ricoh.ui.util.ComponentFactory;

import jp.co.ricoh.dsdk.panel.Frame;
import jp.co.ricoh.dsdk.panel.Label;

public class CompleteWindow extends AbstractWindow {

	public CompleteWindow(Frame owner) {
		super(owner, null);
	}

	@Override
	protected void initializeComponents() {
		// The end.message text key fills a label placed at x 10, y 100, 600 wide and 40 high.
		Label label = ComponentFactory.createLabel("end.message", 10, 100, 600, 40);
		add(label);
	}

	@Override
	public void receiveHardKey(char key) {
	}

	@Override
	public void receiveKeyboardText(String text) {
	}
}
