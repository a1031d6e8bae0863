/*
 * A window with a title and one text entry for a custom field value that is not checked against a
 * list. The full text is kept in nonValidatedField, while the keyboard and hard-key paths show a
 * truncated copy in the entry. The presenter reads the full text through getNonValidatedValue.
 * Tapping the entry raises ShowKeyboard, which the presenter answers by calling showKeyboard.
 */
package com.rennefen.ricoh.ui.customfields;

import com.rennefen.ricoh.ui.util.ComponentFactory;
import com.rennefen.ricoh.ui.util.StyleFactory;
import com.rennefen.ricoh.ui.widget.TextField;

import jp.co.ricoh.dsdk.panel.Frame;
import jp.co.ricoh.dsdk.panel.Label;
import jp.co.ricoh.dsdk.panel.event.ActionListener;

public class NonValidatedWindow extends AbstractCustomFieldWindow{

	private TextField nonValidatedEntry;
	
	private StringBuffer nonValidatedField = new StringBuffer();

	private Label title;

	public NonValidatedWindow(Frame owner, ActionListener actionListener) {
		super(owner, actionListener);
	}
	/**
	 * Replaces the text. The entry shows a truncated copy, but getNonValidatedValue still returns
	 * the full string.
	 */
	public void receiveKeyboardText(String text) {
		nonValidatedField = new StringBuffer(text);
		nonValidatedEntry.setText(StyleFactory.truncateLabelText(nonValidatedField.toString()));
		repaint();
	}
	/**
	 * Adds one key to the end of the full text and then redisplays the truncated copy.
	 */
	public void receiveHardKey(char key) {
		nonValidatedField.append(key);
		nonValidatedEntry.setText(StyleFactory.truncateLabelText(nonValidatedField.toString()));
		repaint();
	}
	/**
	 * The keyboard opens prefilled with the full text, not the truncated display.
	 */
	public void showKeyboard() {
		showKeyboard(title.getText(), nonValidatedField.toString(), false);
	}

	public String getNonValidatedValue() {
		return nonValidatedField.toString();
	}
	
	/**
	 * A null value becomes an empty buffer, so getNonValidatedValue never returns null afterwards.
	 */
	public void setNonValidatedValue(String value){
		if(value != null){
			nonValidatedField = new StringBuffer(value);
		}else{
			nonValidatedField = new StringBuffer();
		}
		nonValidatedEntry.setText(nonValidatedField.toString());
		repaint();
	}

	protected void initializeComponents() {
		super.initializeComponents();
		
		title = ComponentFactory.createLabel("CustomFieldLabel", 10, 40, 180, 22);
		add(title);
		
		nonValidatedEntry = new TextField(false);
		nonValidatedEntry.setSelected(true);
		nonValidatedEntry.setActionCommand("ShowKeyboard");
		nonValidatedEntry.setFont(StyleFactory.instance().getButtonFont());
		nonValidatedEntry.addActionListener(actionListener);
		// The entry spans 600 px, almost the whole row under the title.
		StyleFactory.setBounds(nonValidatedEntry, 10, 65, 600, 22);

		add(nonValidatedEntry);

	}
	public void setTitle(String title){
		this.title.setText(title);
		repaint();
	}

}
