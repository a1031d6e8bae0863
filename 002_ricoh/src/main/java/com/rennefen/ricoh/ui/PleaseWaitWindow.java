/*
 * Wait screen with one centered label for the start.pleasewait text key. It takes no action
 * listener and ignores hard keys and keyboard text.
 */
package com.rennefen.ricoh.ui;

import com.rennefen.ricoh.ui.base.AbstractWindow;
import com.rennefen.ricoh.ui.util.ComponentFactory;

import jp.co.ricoh.dsdk.panel.Frame;
import jp.co.ricoh.dsdk.panel.HorizontalAlignment;
import jp.co.ricoh.dsdk.panel.Label;

public class PleaseWaitWindow extends AbstractWindow {

	public PleaseWaitWindow(Frame owner) {
		super(owner, null);
	}

	@Override
	public void receiveKeyboardText(String text) {
	}

	@Override
	public void receiveHardKey(char key) {
	}

	@Override
	protected void initializeComponents() {
		Label label = ComponentFactory.createLabel("start.pleasewait", 10, 100, 640, 40);
		// The label spans 640 wide from x 10, and centering keeps the text in the middle of that
		// span.
		label.setHorizontalAlignment(HorizontalAlignment.CENTER);
		add(label);
	}
}
