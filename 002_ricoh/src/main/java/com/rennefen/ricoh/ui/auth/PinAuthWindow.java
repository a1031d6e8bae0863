package com.rennefen.ricoh.ui.auth;

import com.rennefen.ricoh.ApplicationController;
import com.rennefen.ricoh.ui.base.AbstractWindow;
import com.rennefen.ricoh.ui.util.ComponentFactory;
import com.rennefen.ricoh.ui.util.StyleFactory;
import com.rennefen.ricoh.ui.widget.ClickButton;
import com.rennefen.ricoh.ui.widget.TextField;

import java.util.ArrayList;
import java.util.List;

import jp.co.ricoh.dsdk.panel.Frame;
import jp.co.ricoh.dsdk.panel.Label;
import jp.co.ricoh.dsdk.panel.Text;
import jp.co.ricoh.dsdk.panel.event.ActionListener;

import org.apache.commons.lang.StringUtils;

/**
 * PIN authentication window
 * <p>
 * Shows the masked PIN field, typed on the soft keyboard or the hard digit
 * keys into the selected field, and the OK button. Subclasses give other
 * fields through {@link #addFields()}.
 *
 */
public class PinAuthWindow extends AbstractWindow {

	/**
	 * Action command of a password field.
	 */
	public static final String SHOW_PASSWORD_KEYBOARD = "ShowPasswordKeyboard";

	/**
	 * The OK button
	 */
	protected ClickButton okButton;
	private List fields;
	private List fieldLabels;
	private List values;
	private int selected;
	private Label instructions;
	private Label errorLabel;
	private ClickButton networkLoginButton;
	private ClickButton backButton;

	public PinAuthWindow(Frame owner, ActionListener actionListener) {
		super(owner, actionListener);
	}

	public void receiveKeyboardText(String text) {
		((StringBuffer) values.get(selected)).setLength(0);
		enterText(text);
	}

	public void receiveHardKey(char key) {
		enterText(String.valueOf(key));
	}

	/**
	 * Selects the field and opens the soft keyboard for it.
	 *
	 * @param field The field pressed.
	 */
	public void showKeyboard(TextField field) {
		selected = fields.indexOf(field);
		for (int index = 0; index < fields.size(); index++) {
			((TextField) fields.get(index)).setSelected(index == selected);
		}
		showKeyboard((String) fieldLabels.get(selected), getValue(selected), field.isPassword());
	}

	/**
	 * @return The PIN (the first field).
	 */
	public String getPin() {
		return getValue(0);
	}

	/**
	 * @return The password; empty where the window has none.
	 */
	public String getPassword() {
		return "";
	}

	/**
	 * Shows the error message and empties the fields.
	 *
	 * @param message Message key.
	 */
	public void showError(String message) {
		for (int index = 0; index < fields.size(); index++) {
			((StringBuffer) values.get(index)).setLength(0);
			((TextField) fields.get(index)).setText("");
		}
		errorLabel.setText(new Text(message));
		errorLabel.setVisible(true);
		repaint();
	}

	/**
	 * Shows the instructions.
	 *
	 * @param message Message key.
	 */
	public void showInstructions(String message) {
		instructions.setText(new Text(message));
		instructions.setVisible(true);
		repaint();
	}

	/**
	 * Shows or hides the network login button.
	 *
	 * @param show True to show it.
	 */
	public void toggleNetworkAuthenticationButton(boolean show) {
		networkLoginButton.setVisible(show);
		repaint();
	}

	/**
	 * Shows the back button.
	 */
	public void showBackButton() {
		backButton.setVisible(true);
		repaint();
	}

	protected void initializeComponents() {
		fields = new ArrayList();
		fieldLabels = new ArrayList();
		values = new ArrayList();
		addFields();

		instructions = ComponentFactory.createLabel("", 10, 135, 590, 16);
		instructions.setVisible(false);
		super.add(instructions);

		errorLabel = ComponentFactory.createErrorLabel("", 10, 155, 590, 16);
		errorLabel.setVisible(false);
		super.add(errorLabel);

		okButton = addButton(ComponentFactory.createGreenButton("general.ok",
				530, 185, 60, 20), OK, true);
		networkLoginButton = addButton(ComponentFactory.createRedButton("auth.networklogin",
				400, 185, 120, 20), NETWORK_LOGIN, false);
		backButton = addButton(ComponentFactory.createRedButton("general.back",
				460, 185, 60, 20), BACK, false);
	}

	/**
	 * Adds the fields of the window, here the PIN.
	 */
	protected void addFields() {
		addField(StringUtils.defaultIfEmpty(ApplicationController.getCurrentConfiguration()
				.getServerSettings().getPinLabel(), "auth.pin"), true, SHOW_KEYBOARD);
	}

	/**
	 * Adds a labelled field below the previous one; the first is selected.
	 *
	 * @param label Label text or message key.
	 * @param isPassword True to mask the value.
	 * @param actionCommand Action command of the field.
	 */
	protected void addField(String label, boolean isPassword, String actionCommand) {
		int y = 45 + fields.size() * 30;
		super.add(ComponentFactory.createLabel(label, 10, y, 170, 22));

		TextField field = new TextField(isPassword);
		field.setSelected(fields.isEmpty());
		field.setActionCommand(actionCommand);
		field.setFont(StyleFactory.instance().getButtonFont());
		field.addActionListener(actionListener);
		StyleFactory.setBounds(field, 190, y, 250, 22);
		super.add(field);

		fields.add(field);
		fieldLabels.add(label);
		values.add(new StringBuffer());
	}

	/**
	 * Adds a button that reports to the action listener.
	 *
	 * @param button The button.
	 * @param actionCommand Its action command.
	 * @param visible True to show it.
	 * @return The button.
	 */
	protected ClickButton addButton(ClickButton button, String actionCommand, boolean visible) {
		button.setActionCommand(actionCommand);
		button.setVisible(visible);
		button.addActionListener(actionListener);
		super.add(button);
		return button;
	}

	/**
	 * @return The server's label of the PIN password, or the default one.
	 */
	protected String getPinPasswordLabel() {
		return StringUtils.defaultIfEmpty(ApplicationController.getCurrentConfiguration()
				.getServerSettings().getPinPasswordLabel(), "auth.password");
	}

	/**
	 * @param index Index of the field.
	 * @return The value of the field.
	 */
	protected String getValue(int index) {
		return values.get(index).toString();
	}

	private void enterText(String text) {
		StringBuffer value = (StringBuffer) values.get(selected);
		value.append(text);
		((TextField) fields.get(selected)).setText(value.toString());
		repaint();
	}
}
