/*
 * Lays out the card login screen: an instruction label, an error label hidden until a read fails,
 * and a red button hidden until the presenter enables it. The button carries the NetworkLogin
 * command and is wired to the presenter. The two error methods reuse one label with different text
 * keys, so the most recent error is the one shown. Keyboard text and hard keys are ignored.
 */
package com.rennefen.ricoh.ui.auth;

import com.rennefen.ricoh.ui.base.AbstractWindow;
import com.rennefen.ricoh.ui.util.ComponentFactory;
import com.rennefen.ricoh.ui.widget.ClickButton;

import jp.co.ricoh.dsdk.panel.Frame;
import jp.co.ricoh.dsdk.panel.Label;
import jp.co.ricoh.dsdk.panel.Text;
import jp.co.ricoh.dsdk.panel.event.ActionListener;

/**
 * Card authentication window
 *
 */
public class CardAuthWindow extends AbstractWindow {

  /**
   * Visibility is controlled only by toggleNetworkAuthenticationButton, according to the
   * configuration's network fallback setting.
   */
  private ClickButton networkLoginButton;
	private Label errorLabel;

	public CardAuthWindow(Frame owner, ActionListener actionListener) {
		super(owner, actionListener);
	}

	public void receiveKeyboardText(String text) {
	}

	public void receiveHardKey(char key) {
	}

	public void toggleNetworkAuthenticationButton(boolean show) {
		networkLoginButton.setVisible(show);
		repaint();
	}

	protected void initializeComponents() {
		Label instructions = ComponentFactory.createLabel("auth.proxinstr", 10, 70, 590, 16);
		super.add(instructions);

		// The placeholder text is always replaced by showCardError or showBalanceError before the
		// label is made visible.
		errorLabel = ComponentFactory.createErrorLabel("An error goes here", 10, 110, 180, 16);
		errorLabel.setVisible(false);

		super.add(errorLabel);

    networkLoginButton = ComponentFactory.createRedButton("auth.forgotcard",
        400, 185, 120, 20);
    // Hidden at creation; CardAuthPresenter.setWindow decides whether it appears.
    networkLoginButton.setVisible(false);
    networkLoginButton.setActionCommand("NetworkLogin");
    networkLoginButton.addActionListener(actionListener);

    super.add(networkLoginButton);
	}

	public void showCardError() {
		errorLabel.setText(new Text("auth.carderror"));
		errorLabel.setVisible(true);
		repaint();
	}

	/**
	 * Shares the error label with showCardError and overwrites whatever message it held.
	 */
	public void showBalanceError() {
		errorLabel.setText(new Text("balance.error"));
		errorLabel.setVisible(true);
		repaint();
	}
}
