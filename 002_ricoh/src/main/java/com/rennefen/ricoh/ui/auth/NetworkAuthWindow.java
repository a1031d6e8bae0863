package com.rennefen.ricoh.ui.auth;

import com.rennefen.ricoh.ui.util.ComponentFactory;
import com.rennefen.ricoh.ui.widget.ClickButton;

import jp.co.ricoh.dsdk.panel.Frame;
import jp.co.ricoh.dsdk.panel.Label;
import jp.co.ricoh.dsdk.panel.event.ActionListener;

/**
 * Network authentication window
 * <p>
 * User name, password and, where the copier lists domains, the domain.
 *
 */
public class NetworkAuthWindow extends PinPasswordAuthWindow {

	/**
	 * Action command of the domain button.
	 */
	public static final String SELECT_DOMAIN = "SelectDomain";

	private Label domainLabel;
	private ClickButton domainButton;

	public NetworkAuthWindow(Frame owner, ActionListener actionListener) {
		super(owner, actionListener);
	}

	/**
	 * Shows the domain on the domain button.
	 *
	 * @param domain The domain.
	 */
	public void showDomain(String domain) {
		domainButton.setLabel(domain);
		domainLabel.setVisible(true);
		domainButton.setVisible(true);
		repaint();
	}

	protected void addFields() {
		addField("auth.username", false, SHOW_KEYBOARD);
		addField("auth.password", true, SHOW_PASSWORD_KEYBOARD);

		domainLabel = ComponentFactory.createLabel("auth.domain", 10, 105, 170, 22);
		domainLabel.setVisible(false);
		super.add(domainLabel);
		domainButton = addButton(ComponentFactory.createBlueButton("",
				190, 105, 250, 22), SELECT_DOMAIN, false);
	}
}
