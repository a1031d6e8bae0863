/*
 * Modal dialog that lists domain names as a vertical column of buttons, with page up and page down
 * image buttons and a cancel button. It only draws and reports: each button sends a fixed action
 * command to the single listener. The caller decides what each page holds, calls displayDomainList
 * with that page, and shows or hides the paging buttons through togglePagingButtons.
 */
package com.rennefen.ricoh.ui.widget;

import com.rennefen.ricoh.ui.util.ComponentFactory;
import com.rennefen.ricoh.ui.util.StyleFactory;

import java.util.ArrayList;
import java.util.List;

import jp.co.ricoh.dsdk.panel.Dialog;
import jp.co.ricoh.dsdk.panel.Label;
import jp.co.ricoh.dsdk.panel.Window;
import jp.co.ricoh.dsdk.panel.event.ActionListener;

public class ModalDomainSelect extends Dialog {

	protected ActionListener listener;

	/**
	 * Holds only the domain buttons now on screen, so the next displayDomainList can remove
	 * exactly those; it is a raw List of ClickButton.
	 */
	private List domainButtonsList;

	private ClickButton pageUpButton;
	private ClickButton pageDownButton;

	public static final String ACTION_CANCEL = "DomainModalCancel";
	public static final String ACTION_SELECT_DOMAIN = "DomainModalSelect";
	public static final String ACTION_PAGE_DOWN = "DomainModalPageDown";
	public static final String ACTION_PAGE_UP = "DomainModalPageUp";

	public ModalDomainSelect(Window owner, ActionListener listener) {
		super(owner, true);
		this.listener = listener;
		domainButtonsList = new ArrayList();

		initializeComponents();
	}

	public void togglePagingButtons(boolean showPageUp, boolean showPageDown) {
		pageUpButton.setVisible(showPageUp);
		pageDownButton.setVisible(showPageDown);
		this.repaint();
	}

	/**
	 * Each element of domainList must be a String, because it is cast to String for the button
	 * label. Every button carries ACTION_SELECT_DOMAIN, so the command alone does not tell the
	 * listener which domain was picked.
	 */
	public void displayDomainList(List domainList) {
		// Old buttons are removed from the dialog before the list is cleared; clearing first would
		// lose the references needed to remove them.
		for (int buttonIndex = 0; buttonIndex < domainButtonsList.size(); buttonIndex++) {
			ClickButton button = (ClickButton) domainButtonsList.get(buttonIndex);
			this.remove(button);
		}
		domainButtonsList.clear();

		for (int domainIndex = 0; domainIndex < domainList.size(); domainIndex++) {
			// Rows step 25 down from y 40: index 0 sits at 40, index 1 at 65 and index 3 at 115,
			// each 400 wide and 20 high.
			ClickButton domainButton = ComponentFactory.createBlueButton(
					(String) domainList.get(domainIndex), 10,
					40 + (domainIndex * 25), 400, 20);
			domainButton.setActionCommand(ACTION_SELECT_DOMAIN);
			domainButton.addActionListener(this.listener);
			domainButtonsList.add(domainButton);
			this.add(domainButton);
		}
		this.repaint();
	}

	private void initializeComponents() {
		StyleFactory.setBounds(this, 25, 20, 555, 180);

		Label message = ComponentFactory.createLabel("auth.selectDomain", 10,
				10, 450, 20);
		this.add(message);

		// up and down buttons.
		pageUpButton = ComponentFactory.createImageButton("up.bmp", 500, 30);
		pageUpButton.setActionCommand(ACTION_PAGE_UP);
		// listener is already set, because the constructor assigns it before calling
		// initializeComponents.
		pageUpButton.addActionListener(listener);
		this.add(pageUpButton);

		pageDownButton = ComponentFactory
				.createImageButton("down.bmp", 500, 110);
		pageDownButton.setActionCommand(ACTION_PAGE_DOWN);
		pageDownButton.addActionListener(listener);
		this.add(pageDownButton);

		ClickButton cancelButton = ComponentFactory.createRedButton(
				"general.cancel", 445, 150, 100, 20);
		cancelButton.setActionCommand(ACTION_CANCEL);
		cancelButton.addActionListener(listener);
		this.add(cancelButton);
	}
}
