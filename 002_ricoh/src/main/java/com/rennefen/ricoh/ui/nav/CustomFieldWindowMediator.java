/*
 * Walks the user through the job prompts of the current user session one at a time. It keeps an
 * index into the prompt list and builds a fresh presenter and window for the prompt at that index
 * on every move. next advances, or unlocks the copier when on the last prompt, and back steps one
 * prompt earlier. next(NavigationEnum) applies last used values, jumps to a chosen prompt, or
 * jumps toward the final prompt. createPresenter picks the presenter and window types from the
 * prompt's class, and every move goes through show, which destroys the previously shown presenter.
 */
package com.rennefen.ricoh.ui.nav;

import com.rennefen.UserSession;
import com.rennefen.enums.EmbeddedPromptResult;
import com.rennefen.prompt.EmbeddedPrompt;
import com.rennefen.prompt.EmbeddedPromptComment;
import com.rennefen.prompt.EmbeddedPromptCustomField;
import com.rennefen.prompt.EmbeddedPrompts;
import com.rennefen.prompt.EmbeddedPromptsSummary;
import com.rennefen.ricoh.ApplicationController;
import com.rennefen.ricoh.auth.AuthManager;
import com.rennefen.ricoh.listeners.IUserActivityListener;
import com.rennefen.ricoh.listeners.IWorkflowNavListener;
import com.rennefen.ricoh.ui.customfields.AbstractCustomFieldWindow;
import com.rennefen.ricoh.ui.customfields.AbstractPromptPresenter;
import com.rennefen.ricoh.ui.customfields.AbstractPromptWindow;
import com.rennefen.ricoh.ui.customfields.CommentsPresenter;
import com.rennefen.ricoh.ui.customfields.CommentsWindow;
import com.rennefen.ricoh.ui.customfields.CustomFieldPresenter;
import com.rennefen.ricoh.ui.customfields.CustomFieldWindow;
import com.rennefen.ricoh.ui.customfields.NonValidatedPresenter;
import com.rennefen.ricoh.ui.customfields.NonValidatedWindow;
import com.rennefen.ricoh.ui.customfields.SummaryPresenter;
import com.rennefen.ricoh.ui.customfields.SummaryWindow;
import com.rennefen.ricoh.ui.enums.NavigationEnum;

import jp.co.ricoh.dsdk.panel.Frame;

class CustomFieldWindowMediator extends AbstractWindowMediator {
	
	private EmbeddedPrompts prompts;
	
	/**
	 * Position in prompts of the prompt on screen; every move reads the prompt at this index.
	 */
	private int currentPromptIndex;
	
	private final IWorkflowNavListener workflowNavListener;
	
	private final IUserActivityListener userActivityListener; 
	
	public CustomFieldWindowMediator(Frame baseFrame, IUserActivityListener userActivityListener, IWorkflowNavListener workflowNavListener) {
		super(baseFrame);
		this.userActivityListener = userActivityListener;
		this.workflowNavListener = workflowNavListener;
		this.prompts = ApplicationController.getCurrentUserSession().getJobPrompts();
		this.currentPromptIndex = 0;
		// init shows the prompt at index 0 during construction, so the session's job prompts must
		// be set before this mediator is built.
		init();
	}

	private void init() {
		AbstractPromptPresenter presenter = createPresenter(currentPromptIndex);
		show(presenter);
	}

	/* (non-Javadoc)
	 * @see com.rennefen.ricoh.ui.nav.IWindowMediator#next(com.rennefen.ricoh.ui.enums.NavigationEnum)
	 */
	public void next(NavigationEnum navigateTo) {
		if (navigateTo == NavigationEnum.LAST_USED_FIELDS) {
			// apply the last used values to the prompts and move to the resulting prompt.
			applyLastValues();
			
		} else if (navigateTo == NavigationEnum.GOTO_PROMPT) {			
			// GOTO_PROMPT carries the target index as an Integer in the enum's extra data; an
			// index outside 0..size-1 is ignored and the current prompt stays on screen.
			int promptIndex = ((Integer) navigateTo.getExtraData()).intValue();
			if (promptIndex >= 0 && promptIndex < prompts.size()) {
				this.currentPromptIndex = promptIndex;				
				AbstractPromptPresenter presenter = createPresenter(currentPromptIndex);  
				presenter.setJumpToSummary(true);
				show(presenter);
			}			
		} else if (navigateTo == NavigationEnum.GOTO_SUMMARY) {		
			// Example with 5 prompts: from a linked parent at index 2 the index becomes 3 and that
			// presenter gets the jump-to-summary flag; from any other prompt the index becomes 4,
			// the last prompt, with no flag set.
			EmbeddedPrompt currentPrompt = (EmbeddedPrompt) prompts.get(currentPromptIndex);
			
			// if current prompt is a parent field then go to the next one.
			AbstractPromptPresenter presenter;
			if (currentPrompt instanceof EmbeddedPromptCustomField && ((EmbeddedPromptCustomField) currentPrompt).isLinkedParent()) {
				// Math.min keeps the index at size - 1 when the linked parent is already the last
				// prompt.
				this.currentPromptIndex = Math.min(currentPromptIndex + 1, prompts.size() - 1);
				presenter = createPresenter(currentPromptIndex); 
				presenter.setJumpToSummary(true);
			} else {
				this.currentPromptIndex = prompts.size() - 1;
				presenter = createPresenter(currentPromptIndex); 
			}
			
			show(presenter);
		}
	}
	
	private void applyLastValues() {
		UserSession session = ApplicationController.getCurrentUserSession();
		// The prompt list applies the user's last used values and reports a result, and the index
		// is then re-read from the list. CHANGE_PROMPT shows the prompt at that index, and
		// UNLOCK_COPIER unlocks the copier without showing a prompt. Any other result only updates
		// the index.
		EmbeddedPromptResult result = prompts.applyLastUsedValues(session.getUserInfo().getLastUsedValues());
		this.currentPromptIndex = prompts.getPromptIndex();
		if (result == EmbeddedPromptResult.CHANGE_PROMPT) {
			AbstractPromptPresenter presenter = createPresenter(currentPromptIndex); 
			show(presenter);
		} else if (result == EmbeddedPromptResult.UNLOCK_COPIER) {
			workflowNavListener.unlockCopier();
		}		
	}

	/* (non-Javadoc)
	 * @see com.rennefen.ricoh.ui.nav.IWindowMediator#back()
	 */
	public void back() {
		// At the first prompt back has no effect.
		if (currentPromptIndex > 0) {
			this.currentPromptIndex--;			
			AbstractPromptPresenter presenter = createPresenter(currentPromptIndex);
			show(presenter);
		}
	}

	/* (non-Javadoc)
	 * @see com.rennefen.ricoh.ui.nav.IWindowMediator#next()
	 */
	public void next() {
		// On the last index next unlocks the copier instead of advancing.
		if (currentPromptIndex == prompts.size() - 1) {			
			workflowNavListener.unlockCopier();
		} else {
			AbstractPromptPresenter next = getNextPresenter();
			show(next);
		}
	}

	private AbstractPromptPresenter getNextPresenter() {
		AbstractPromptPresenter toReturn = null;
		// Increments first; if that runs past the end, the index is put back to size - 1 and null
		// is returned.
		this.currentPromptIndex++;		
		if (this.currentPromptIndex < prompts.size()) {
			toReturn = createPresenter(currentPromptIndex);
		} else {			
			this.currentPromptIndex = this.prompts.size() - 1;
		}
		return toReturn;
	}
	
	private void authenticateAnonymousUser() {
		if(ApplicationController.isAnonymousUser() && !AuthManager.getInstance().isUserLoggedIntoDevice()) {
			UserSession anonUser = ApplicationController.getAnonymousUserSession();
			AuthManager.getInstance().authenticateUserToDevice(anonUser);
		}
	}

	private AbstractPromptPresenter createPresenter(int idx) {
		// A non-validated custom field, a validated custom field, a comment and a summary each get
		// their own presenter and window pair. Any other prompt type leaves both null, so null is
		// returned unwired.
		EmbeddedPrompt prompt = (EmbeddedPrompt) prompts.get(idx);
		
		AbstractPromptWindow window = null;
		AbstractPromptPresenter presenter = null;		
		
		if (prompt instanceof EmbeddedPromptCustomField) {
			if (((EmbeddedPromptCustomField) prompt).isNonValidated()) {
				presenter = new NonValidatedPresenter(userActivityListener, (EmbeddedPromptCustomField) prompt);
				window = new NonValidatedWindow(baseFrame, presenter);
			} else {
				presenter = new CustomFieldPresenter(userActivityListener, (EmbeddedPromptCustomField) prompt);
				// a linked child field is restricted by the value selected in its parent field
				if (((EmbeddedPromptCustomField) prompt).isLinkedChild()) {
					// Expects the linked parent to be the prompt directly before the child, at idx
					// - 1, with a value already selected; the child's choices start from that
					// value id.
					EmbeddedPromptCustomField parentPrompt = (EmbeddedPromptCustomField) prompts.get(idx-1);
					((CustomFieldPresenter) presenter).setParentValueId(parentPrompt.getSelectedValue().getValueId());
					((CustomFieldPresenter) presenter).initChildFirstSelection();
				}
				window = new CustomFieldWindow(baseFrame, presenter);
			}
			
		} else if (prompt instanceof EmbeddedPromptComment) {
			presenter = new CommentsPresenter(userActivityListener, (EmbeddedPromptComment) prompt);
			window = new CommentsWindow(baseFrame, presenter);
			
		} else if (prompt instanceof EmbeddedPromptsSummary) {
			presenter = new SummaryPresenter(userActivityListener);
			window = new SummaryWindow(baseFrame, presenter);
		} 
		
		if (presenter != null && window != null) {
			// true is passed only for the first prompt (idx 0) of a non-anonymous user; every
			// other custom-field window gets false.
			if (window instanceof AbstractCustomFieldWindow) {
				((AbstractCustomFieldWindow)window).toggleUseLastButton(!ApplicationController.isAnonymousUser() && idx == 0);
			}
			
			// Mediator and window are set only when both exist, so callers receive either a fully
			// wired presenter or null.
			presenter.setWindowMediator(this);
			presenter.setWindow(window);
		}		
		
		return presenter;
	}

}
