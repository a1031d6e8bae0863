/*
 * Runs the step where the user types a free-text value for a custom field. showWindow fills the
 * window with the field name and the stored display value. On NEXT the typed text becomes the
 * prompt's selected value, or an OK dialog opens when the text is empty. The dialog's OK button
 * reports back to this same actionPerformed through the MODAL_OK command. setWindow must be called
 * before showWindow, and destroy releases the dialog, if one is open, and then the window.
 */
package com.rennefen.ricoh.ui.customfields;

import com.rennefen.models.customfield.CustomFieldValue;
import com.rennefen.prompt.EmbeddedPromptCustomField;
import com.rennefen.ricoh.listeners.IUserActivityListener;
import com.rennefen.ricoh.ui.base.AbstractWindow;
import com.rennefen.ricoh.ui.widget.ClickButton;
import com.rennefen.ricoh.ui.widget.ModalDialog;
import com.rennefen.ricoh.ui.widget.ModalOk;
import com.rennefen.ricoh.ui.widget.TextField;

import jp.co.ricoh.dsdk.panel.Button;
import jp.co.ricoh.dsdk.panel.event.ActionEvent;

import org.apache.commons.lang.StringUtils;

public class NonValidatedPresenter extends AbstractCustomFieldPresenter {
	
	private ModalDialog modal;

	private static final String MODAL_OK = "MODAL_OK";
	
	private NonValidatedWindow window;
	
	public NonValidatedPresenter(
			IUserActivityListener userActivityListener,
			EmbeddedPromptCustomField prompt) {
		super(userActivityListener, prompt);
	}
	/**
	 * The window must be a NonValidatedWindow; any other type fails the cast here.
	 */
	public void setWindow(AbstractWindow window) {
		this.window = (NonValidatedWindow) window;
	}

	public void showWindow() {
		window.setTitle(prompt.getCustomFieldName());
		window.setNonValidatedValue(prompt.getDisplayValue());

		window.show();
	}
	
	public void actionPerformed(ActionEvent actionEvent) {
		super.actionPerformed(actionEvent);
		if (actionEvent.getSource() instanceof ClickButton) {
			ClickButton button = (ClickButton) actionEvent.getSource();
			if ("NEXT".equals(button.getActionCommand())) {				
				int fieldId = prompt.getId();
				String nonValidatedValue = window.getNonValidatedValue();
				// StringUtils.isEmpty is true for both null and "", so an empty entry never
				// becomes a selection.
				if(!StringUtils.isEmpty(nonValidatedValue)){
					CustomFieldValue selectedValue = new CustomFieldValue(fieldId,0, window.getNonValidatedValue() );
					prompt.setSelectedValue(selectedValue);
					super.handleNavigationNext();
				}else{
					// This presenter is passed as the dialog's listener, and MODAL_OK tags its
					// button, so dismissing it comes back through the Button branch below.
					modal = new ModalOk(window, this, "prompt.noSelection", MODAL_OK);
					modal.show();
				}
			} else if ("BACK".equals(button.getActionCommand())) {
				super.handleNavigationBack();
			}
		} else if (actionEvent.getSource() instanceof TextField) {
			TextField textField = (TextField)actionEvent.getSource();
			if ("ShowKeyboard".equals(textField.getActionCommand())) {
				window.showKeyboard();
			}
		} else if (actionEvent.getSource() instanceof Button) {
			Button button = (Button) actionEvent.getSource();
			if (button.getActionCommand().equals(MODAL_OK)) {
				modal.getOwner().remove(modal);
				modal.dispose();
				// Cleared so destroy does not remove and dispose the same dialog a second time.
				modal = null;
			}
		}
	}
	
	public void destroy() {
		// An open dialog is closed before its owner window is removed.
		if (modal != null) {
			modal.getOwner().remove(modal);
			modal.dispose();
			modal = null;
		}
		window.getParent().remove(window);
		window.dispose();
		window = null;
	}
}
