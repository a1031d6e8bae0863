/*
 * Error screen with a message label and a green OK button. The button's clicks go to the listener
 * given at construction, tagged with the command OK that ErrorPresenter matches. Hard keys and
 * keyboard text are ignored.
 */
package com.rennefen.ricoh.ui;

import com.rennefen.ricoh.ui.base.AbstractWindow;
import com.rennefen.ricoh.ui.util.ComponentFactory;
import com.rennefen.ricoh.ui.widget.ClickButton;

import jp.co.ricoh.dsdk.panel.Frame;
import jp.co.ricoh.dsdk.panel.Label;
import jp.co.ricoh.dsdk.panel.Text;
import jp.co.ricoh.dsdk.panel.event.ActionListener;

public class ErrorWindow extends AbstractWindow {
	
	private Label errorLabel;
	private ClickButton okButton;

	public ErrorWindow(Frame owner, ActionListener actionListener) {
		super(owner, actionListener);
	}
	
	public void setMessage(String message) {
		errorLabel.setText(new Text(message));
		this.repaint();
	}

	@Override
	protected void initializeComponents() {
		// errorLabel is assigned only here and starts empty, so setMessage works only after the
		// components are built.
		errorLabel = ComponentFactory.createLabel("", 10, 100, 400, 40);
		 add(errorLabel);
		
		okButton = ComponentFactory.createGreenButton("general.ok", 530, 185, 60, 20);
		// This command string must match the one ErrorPresenter compares against.
		okButton.setActionCommand("OK");
		okButton.addActionListener(actionListener);
		add(okButton);
	}

	@Override
	public void receiveHardKey(char key) {
	}

	@Override
	public void receiveKeyboardText(String text) {
	}
}
