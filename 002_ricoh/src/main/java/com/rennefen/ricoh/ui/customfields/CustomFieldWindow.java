/*
 * A touch-panel window for choosing one value of a custom field from a column of buttons, with a
 * search box and up/down paging arrows. initializeComponents builds the fixed controls and tags
 * each with a command string (PAGE_UP, PAGE_DOWN, ShowKeyboard, SEARCH) for the shared
 * actionListener to match on. Typed text arrives through receiveKeyboardText or receiveHardKey, is
 * kept in searchValue and is mirrored into the search box. addCustomFieldButtons swaps in a new
 * set of value buttons, and customFieldButtons tracks them so they can be removed or deselected
 * later. The public setters use components created in initializeComponents, so they need it to
 * have run first.
 */
package com.rennefen.ricoh.ui.customfields;

import com.rennefen.models.customfield.CustomField;
import com.rennefen.models.customfield.CustomFieldValue;
import com.rennefen.ricoh.ui.util.ComponentFactory;
import com.rennefen.ricoh.ui.util.StyleFactory;
import com.rennefen.ricoh.ui.util.TruncationType;
import com.rennefen.ricoh.ui.widget.ClickButton;
import com.rennefen.ricoh.ui.widget.CustomFieldButton;
import com.rennefen.ricoh.ui.widget.TextField;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.ricoh.dsdk.panel.AttributeType;
import jp.co.ricoh.dsdk.panel.Component;
import jp.co.ricoh.dsdk.panel.Frame;
import jp.co.ricoh.dsdk.panel.Label;
import jp.co.ricoh.dsdk.panel.Text;
import jp.co.ricoh.dsdk.panel.event.ActionEvent;
import jp.co.ricoh.dsdk.panel.event.ActionListener;

public class CustomFieldWindow extends AbstractCustomFieldWindow {
	
	private Label title;

	private Label messageLabel;
	
	private ClickButton searchButton;
	
	private TextField searchTextBox;
	
	private ClickButton pageUpButton;
	
	private ClickButton pageDownButton;
	
	/**
	 * Holds the whole search text; getSearchValue and showKeyboard both read it.
	 */
	private StringBuffer searchValue = new StringBuffer();

	/**
	 * Only the value buttons currently on screen; clearCurrentButtons empties it when it removes
	 * them.
	 */
	private List customFieldButtons = new ArrayList();
	
	public CustomFieldWindow(Frame owner, ActionListener actionListener) {
		super(owner, actionListener);
	}
	/**
	 * Replaces the search text, unlike receiveHardKey, which appends to it.
	 */
	public void receiveKeyboardText(String text) {
		searchValue = new StringBuffer(text);
		searchTextBox.setText(searchValue.toString());
		repaint();
	}
	/**
	 * Appends one character, so "ab" followed by 'c' shows "abc".
	 */
	public void receiveHardKey(char key) {
		searchValue.append(key);
		searchTextBox.setText(searchValue.toString());
		repaint();
	}
	public void setTitle(String title) {
		this.title.setText(title);
		repaint();	
	}
	
	public void hideSearch() {
		searchButton.setVisible(false);
		searchTextBox.setVisible(false);
		repaint();
	}

	/**
	 * Each arrow is shown or hidden on its own; the caller decides from its paging position.
	 */
	public void togglePagination(boolean showUpButton, boolean showDownButton){
		pageUpButton.setVisible(showUpButton);
		pageDownButton.setVisible(showDownButton);
		repaint();
	}
	
	/**
	 * Opens the keyboard titled with the field name and prefilled with the current search text, so
	 * editing continues from what is already typed.
	 */
	public void showKeyboard() {
		showKeyboard(title.getText(), searchValue.toString(), false);
	}

	public String getSearchValue() {
		return searchValue.toString();
	}
	
	public void showMessage(String message) {
		messageLabel.setText(new Text(message));
		messageLabel.setVisible(true);
		repaint();
	}
	
	public void hideMessage() {
		messageLabel.setVisible(false);
		repaint();
	}
	
	protected void initializeComponents() {
		super.initializeComponents();

		title = ComponentFactory.createLabel("CustomFieldLabel", 10, 40, 180, 22);
		add(title);

		pageUpButton = ComponentFactory.createImageButton("up.bmp", 575, 40);
		pageUpButton.setActionCommand("PAGE_UP"); 
		pageUpButton.addActionListener(actionListener);
		add(pageUpButton);
		
		pageDownButton = ComponentFactory.createImageButton("down.bmp",
				575, 147);
		pageDownButton.setActionCommand("PAGE_DOWN"); 
		pageDownButton.addActionListener(actionListener);
		add(pageDownButton);
		
		add(pageUpButton);
		

		// Tapping the box raises an action tagged ShowKeyboard, which the listener uses to tell it
		// apart from the buttons.
		searchTextBox = new TextField(false);
		searchTextBox.setSelected(true);
		searchTextBox.setActionCommand("ShowKeyboard");
		searchTextBox.setFont(StyleFactory.instance().getButtonFont());
		searchTextBox.addActionListener(actionListener);
		StyleFactory.setBounds(searchTextBox, 190, 40, 220, 22);

		messageLabel = ComponentFactory.createLabel("Instructions",30,70,500,22);
		// Stays hidden until showMessage, and it sits in the same area as the first value button.
		messageLabel.setVisible(false);
		add(messageLabel);
		
		add(searchTextBox);

		searchButton = ComponentFactory.createBlueButton("prompt.search", 430, 40, 100, 22);
		searchButton.addActionListener(actionListener);
		searchButton.setActionCommand("SEARCH");
		
		add(searchButton);
	}
	
	public void clearCustomFieldButtons(){
		clearCurrentButtons();
		clearSelection();
	}
	
	/**
	 * Removes the previous buttons, then adds one button per value in list order. Each button
	 * shows the value formatted for the field's type and cut to the LONG truncation length.
	 */
	public void addCustomFieldButtons(List customFieldValues, CustomFieldValue selected, CustomField customField) {
		clearCurrentButtons();
		
		int yPos = 0;
		
		int position = 1;
		int xPos = 30;
		int width = 500;
		int height = 20;

		for (Iterator i = customFieldValues.iterator(); i.hasNext();) {
			final CustomFieldValue value = (CustomFieldValue) i.next();
			String displayValue = StyleFactory.truncateLabelText(value
					.toString(customField.getType()), TruncationType.LONG);
			final CustomFieldButton button = new CustomFieldButton(displayValue);
			// The shared listener passes the click to the presenter, and the listener below
			// handles the highlight.
			button.addActionListener(actionListener);

			// Keep only the clicked button selected
			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Resets every button before this one is flipped, so tapping a second value
					// moves the mark instead of adding one.
					clearSelection();
					button.flip();
					repaint();
				}
			});

			button.setEnabled(true);
			button.setCustomFieldValue(value);
			
			// Marks the button of the value chosen earlier, so returning to this step shows the
			// current choice.
			if (value.equals(selected)){
				button.flip();
			}

			// Rows are 23 px apart and start below the title row: the first at 1*23+47 = 70, the
			// second at 93, the third at 116. Each row is 20 px high, which leaves a 3 px gap.
			yPos = (position++ * 23) + 47;
			StyleFactory.setBounds(button, xPos, yPos, width, height);

			customFieldButtons.add(button);
			add(button);
		}
		repaint();
	}
	
	public boolean hasCustomFieldButton(){
		return !customFieldButtons.isEmpty();
	}
	
	/**
	 * Sets every tracked button's attribute to NONE, which clears any highlight.
	 */
	private void clearSelection() {
		for (Iterator i = customFieldButtons.iterator(); i.hasNext();) {
			CustomFieldButton button = (CustomFieldButton)i.next();
			button.setAttributeType(AttributeType.NONE);
			repaint();
		}
	}	
	
	/**
	 * Each button is taken off the window before the list is cleared, so no stale button stays on
	 * screen after the list forgets it.
	 */
	private void clearCurrentButtons(){
		for (Iterator i = customFieldButtons.iterator(); i.hasNext();) {
  			Component component = (Component)i.next();
  			remove(component);
  		}
  		customFieldButtons.clear();
	}
}
