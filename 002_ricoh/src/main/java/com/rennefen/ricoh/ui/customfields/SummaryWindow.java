/*
 * Builds the closing summary screen: a thanks line, a balance line when the user has an allowance,
 * and one tappable row per answered prompt. addCustomFieldSelections turns custom-field and
 * comment prompts into SummaryButtons. Each button carries its prompt's list index, which
 * SummaryPresenter uses to jump back. The screen takes no typed input, so both receive methods
 * ignore what they get.
 */
package com.rennefen.ricoh.ui.customfields;

import com.rennefen.enums.AllowanceType;
import com.rennefen.models.user.UserAllowance;
import com.rennefen.prompt.EmbeddedPrompt;
import com.rennefen.prompt.EmbeddedPromptComment;
import com.rennefen.prompt.EmbeddedPromptCustomField;
import com.rennefen.prompt.EmbeddedPromptsSummary;
import com.rennefen.ricoh.ApplicationController;
import com.rennefen.ricoh.ui.util.ComponentFactory;
import com.rennefen.ricoh.ui.util.StyleFactory;
import com.rennefen.ricoh.ui.widget.RicohButton;
import com.rennefen.ricoh.ui.widget.SummaryButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.ricoh.dsdk.panel.AttributeType;
import jp.co.ricoh.dsdk.panel.Frame;
import jp.co.ricoh.dsdk.panel.Label;
import jp.co.ricoh.dsdk.panel.Text;
import jp.co.ricoh.dsdk.panel.event.ActionListener;

public class SummaryWindow extends AbstractPromptWindow {
	
	private List customFieldSelections = new ArrayList();

	public SummaryWindow(Frame owner,ActionListener actionListener) {
		super(owner, actionListener);
		
	}
	public void receiveKeyboardText(String text) {
		
	}
	public void receiveHardKey(char key) {
		
	}
	
	protected void initializeComponents() {
		super.initializeComponents();
			
		Label label = ComponentFactory.createLabel(
				"prompt.thanks", 10, 40, 300, 22);
		add(label);
		// The balance line is added during setup and reads the session at that moment.
		showBalance();
		
		

	}
	
	private void showBalance(){

		UserAllowance userAllowance = ApplicationController.getCurrentUserSession()
		.getUser().getUserAllowance();
		// The line appears only when the user's allowance type is not NONE. Its text comes from
		// the session's ready-made balance display.
		if(!AllowanceType.NONE.equals(userAllowance.getType())){
			Label label = ComponentFactory.createLabel("",10, 65, 450, 22);
			label.setText(ApplicationController.getCurrentUserSession()
					.getBalanceDisplay());
			add(label);		
		}  
	}
	
	/**
	 * position starts at 2, so the first row lands at 2*23+47 = 93. That is below the thanks label
	 * at 40 and the balance label, which ends at 65+22 = 87.
	 */
	public void addCustomFieldSelections(List promptValues){
		clearSelection();
		int position = 2;
		
		int xPos = 10;
		int width = 450;
		int height = 20;
		
		for (int promptIndex = 0;promptIndex<promptValues.size();promptIndex++) {
			EmbeddedPrompt prompt = (EmbeddedPrompt)promptValues.get(promptIndex);
			
			Text displayValue = null;
			if (prompt instanceof EmbeddedPromptsSummary){
				// Summary entries are skipped without advancing position, so rows stay contiguous.
				// For example, with the list [custom field, summary, comment], the buttons carry
				// indices 0 and 2 and sit at 93 and 116.
				continue;
			}else if (prompt instanceof EmbeddedPromptCustomField){
				displayValue = new Text("prompt.summaryCustomField");
				// The NAME and VALUE placeholders of the template are filled, and the value is
				// truncated to fit the row.
				displayValue.addReplace("NAME", ((EmbeddedPromptCustomField)prompt).getCustomFieldName());
				displayValue.addReplace("VALUE", StyleFactory.truncateLabelText(prompt.getDisplayValue()));
			}
			else if (prompt instanceof EmbeddedPromptComment){
				displayValue = new Text("prompt.summaryComments");
				displayValue.addReplace("VALUE", StyleFactory.truncateLabelText(prompt.getDisplayValue()));
			}

			// The button keeps promptIndex, its index in promptValues, rather than its row number,
			// so navigation targets the right prompt.
			SummaryButton button = new SummaryButton(displayValue,promptIndex);
			button.addActionListener(actionListener);
	
			button.setEnabled(true);
	
			int yPos = (position++ * 23) + 47;
			StyleFactory.setBounds(button, xPos, yPos, width, height);
			customFieldSelections.add(button);
			add(button);
		}
		repaint();
	}
	/**
	 * Resets the attribute of every button added so far to NONE.
	 */
	private void clearSelection() {
		for (Iterator i = customFieldSelections.iterator(); i.hasNext();) {
			RicohButton button = (RicohButton)i.next();
			button.setAttributeType(AttributeType.NONE);
			repaint();
		}
	}
}
