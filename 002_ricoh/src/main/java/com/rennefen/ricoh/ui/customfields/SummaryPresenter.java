/*
 * Runs the summary step that lists the answers to each job prompt. showWindow reads the current
 * session's prompts when it is called, so the list reflects the latest answers. NEXT and BACK move
 * through the steps, and tapping a summary row jumps back to that prompt by its index through
 * windowMediator.
 */
package com.rennefen.ricoh.ui.customfields;

import com.rennefen.prompt.EmbeddedPrompts;
import com.rennefen.ricoh.ApplicationController;
import com.rennefen.ricoh.listeners.IUserActivityListener;
import com.rennefen.ricoh.ui.base.AbstractWindow;
import com.rennefen.ricoh.ui.enums.NavigationEnum;
import com.rennefen.ricoh.ui.widget.ClickButton;
import com.rennefen.ricoh.ui.widget.SummaryButton;
import com.rennefen.util.LogManager;

import jp.co.ricoh.dsdk.panel.event.ActionEvent;

public class SummaryPresenter extends AbstractPromptPresenter {
	
	private SummaryWindow window; 

	public SummaryPresenter(IUserActivityListener userActivityListener) {
		super(userActivityListener);
	}
	/**
	 * The window must be a SummaryWindow; any other type fails the cast.
	 */
	public void setWindow(AbstractWindow window) {
		this.window = (SummaryWindow) window;
	}
	
	public void showWindow() {
		EmbeddedPrompts prompts = ApplicationController.getCurrentUserSession().getJobPrompts();
		window.addCustomFieldSelections(prompts);

		window.show();
	}

	public void actionPerformed(ActionEvent actionEvent) {
		super.actionPerformed(actionEvent);
		if (actionEvent.getSource() instanceof ClickButton) {
			ClickButton button = (ClickButton) actionEvent.getSource();
			if ("NEXT".equals(button.getActionCommand())) {
				super.handleNavigationNext();
			} else if ("BACK".equals(button.getActionCommand())) {
				super.handleNavigationBack();
			}
		}else if (actionEvent.getSource() instanceof SummaryButton) {
			SummaryButton button = (SummaryButton) actionEvent.getSource();
			// This is the prompt's index in the session list, which SummaryWindow keeps even
			// though it skips summary entries, so it points at the right prompt.
			Integer promptIndex = new Integer(button.getPromptIndex());
			LogManager.getLogger().trace("Summary button clicked, navigating to prompt: "+ promptIndex);
			NavigationEnum navigateTo = NavigationEnum.GOTO_PROMPT;
			// The target index goes onto the shared GOTO_PROMPT constant just before it is handed
			// to next.
			navigateTo.setExtraData(promptIndex);
			windowMediator.next(navigateTo);
		}
	}
	
	public void destroy() {
		// Detaches the window from its parent before disposing it.
		window.getParent().remove(window);
		window.dispose();
		window = null;
	}
}
