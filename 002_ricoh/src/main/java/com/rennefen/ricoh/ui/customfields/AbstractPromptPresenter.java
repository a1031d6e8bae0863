/*
 * Adds navigation to prompt presenters: next goes to the summary when jumpToSummary is set and
 * otherwise to the mediator's following step, and back returns one step. Both need
 * setWindowMediator to have been called.
 */
package com.rennefen.ricoh.ui.customfields;

import com.rennefen.prompt.EmbeddedPrompt;
import com.rennefen.ricoh.listeners.IUserActivityListener;
import com.rennefen.ricoh.ui.base.AbstractPresenter;
import com.rennefen.ricoh.ui.enums.NavigationEnum;

public abstract class AbstractPromptPresenter extends AbstractPresenter {

    protected EmbeddedPrompt prompt;
    /**
     * Defaults to false, so next follows the normal step order.
     */
    private boolean jumpToSummary = false;
    
    protected AbstractPromptPresenter(IUserActivityListener userActivityListener) {
        super(userActivityListener);
    }
    
    public void setJumpToSummary(boolean value) {
        jumpToSummary = value;
    }
    
    public boolean getJumpToSummary() {
        return jumpToSummary;
    }

    protected void handleNavigationNext() {
        if (jumpToSummary)
            windowMediator.next(NavigationEnum.GOTO_SUMMARY);
        else
            windowMediator.next();
    }

    protected void handleNavigationBack() {
        windowMediator.back(); 
    }
}
