/*
 * Prompt window that holds one comment line in a StringBuffer. Soft-keyboard input replaces the
 * text, each hard digit or '.' key adds one character, and the field shows a truncated copy.
 * getComment returns the full text, not the text shown.
 */
package com.rennefen.ricoh.ui.customfields;

import com.rennefen.ricoh.ui.util.ComponentFactory;
import com.rennefen.ricoh.ui.util.StyleFactory;
import com.rennefen.ricoh.ui.widget.TextField;

import jp.co.ricoh.dsdk.panel.Frame;
import jp.co.ricoh.dsdk.panel.Label;
import jp.co.ricoh.dsdk.panel.event.ActionListener;

public class CommentsWindow extends AbstractPromptWindow {

    private TextField commentEntry;
    private StringBuffer comment = new StringBuffer();

    public CommentsWindow(Frame owner, ActionListener actionListener) {
        super(owner, actionListener);
    }

    @Override
    public void receiveKeyboardText(String text) {
        // Replaces the whole buffer, because the keyboard was opened with the current comment
        // already in it.
        this.comment = new StringBuffer(text);
        commentEntry.setText(StyleFactory.truncateLabelText(comment.toString()));
        this.repaint();
    }
    
    @Override
    public void receiveHardKey(char key) {
        // Hard keys append, so pressing 4 then 2 after "Room " gives "Room 42".
        this.comment.append(key);
        commentEntry.setText(StyleFactory.truncateLabelText(comment.toString()));
        this.repaint();
    }

    public void showKeyboard() {
        super.showKeyboard("Comment", comment.toString(), false);
    }
    
    public String getComment() {
        return comment.toString();
    }
    
    public void setComment(String value) {
    	// A null value becomes an empty comment.
    	if (value != null)
    		this.comment = new StringBuffer(value);
    	else
    		this.comment = new StringBuffer();
        // Unlike the input paths, this sets the text without truncating it.
        this.commentEntry.setText(comment.toString());
        this.repaint();
    }
    
    @Override
    protected void initializeComponents() {
        super.initializeComponents();
        
    	Label commentsLabel = ComponentFactory.createLabel("prompt.comment", 10, 40, 180, 22);
        this.add(commentsLabel);

        commentEntry = new TextField(false);
        commentEntry.setSelected(true);
        commentEntry.setActionCommand(CommentsWindow.SHOW_KEYBOARD);
        commentEntry.setFont(StyleFactory.instance().getButtonFont());
        StyleFactory.setBounds(commentEntry, 10, 65, 600, 22);
        commentEntry.addActionListener(actionListener);
        this.add(commentEntry);
    }

	public void setTitle(String title) {}
}
