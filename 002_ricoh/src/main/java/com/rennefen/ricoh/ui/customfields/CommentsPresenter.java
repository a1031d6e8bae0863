/*
 * Presenter for the free-text comment prompt. setWindow loads the prompt's current text into the
 * window. OK saves the window's text into the prompt and moves on, Back returns, and tapping the
 * text field opens the soft keyboard. The prompt is stored as the inherited EmbeddedPrompt and
 * cast back when it is saved.
 */
package com.rennefen.ricoh.ui.customfields;

import com.rennefen.prompt.EmbeddedPromptComment;
import com.rennefen.ricoh.listeners.IUserActivityListener;
import com.rennefen.ricoh.ui.base.AbstractWindow;
import com.rennefen.ricoh.ui.widget.ClickButton;
import com.rennefen.ricoh.ui.widget.TextField;
import com.rennefen.util.LogManager;

import jp.co.ricoh.dsdk.panel.event.ActionEvent;

public class CommentsPresenter extends AbstractPromptPresenter {

    private CommentsWindow window;

    public CommentsPresenter(IUserActivityListener userActivityListener, EmbeddedPromptComment prompt) {
        super(userActivityListener);
        this.prompt = prompt;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        LogManager.getLogger().debug(actionEvent.getSource() + "");
        super.actionPerformed(actionEvent);
        if (actionEvent.getSource() instanceof ClickButton) {
            ClickButton button = (ClickButton) actionEvent.getSource();
            String action = button.getActionCommand();
            if (CommentsWindow.NEXT.equals(action)) {
            	// The comment is written into the prompt before navigating, so the next step sees
            	// the new text.
            	setComment(window.getComment());
            	super.handleNavigationNext();
            }
            else if (CommentsWindow.BACK.equals(action))
            	super.handleNavigationBack();
        }
        // Checked apart from the button branch; the text field only opens the keyboard and never
        // navigates.
        if (actionEvent.getSource() instanceof TextField) {
            TextField textField = (TextField) actionEvent.getSource();
            String action = textField.getActionCommand();
            if (CommentsWindow.SHOW_KEYBOARD.equals(action))
                window.showKeyboard();
        }
    }
    
    private void setComment(String comment) {
        ((EmbeddedPromptComment)prompt).setComments(comment);
    }
    
    @Override
    public void setWindow(AbstractWindow window) {
        this.window = (CommentsWindow) window;
        // Must run before showWindow, because it fills the window from the prompt's display value.
        this.window.setComment(this.prompt.getDisplayValue());
    }
    
    @Override
    public void showWindow() {
        window.show();
    }

    @Override
    public void destroy() {
        // Expects setWindow to have run first, since window is used with no null check.
        this.window.getParent().remove(window);
        this.window.dispose();
        this.window = null;
    }
}
