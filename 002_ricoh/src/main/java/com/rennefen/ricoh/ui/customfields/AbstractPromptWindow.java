/*
 * Places the OK and Back buttons at the bottom right of every prompt window. Both report to the
 * presenter's action listener with the commands NEXT and BACK.
 */
package com.rennefen.ricoh.ui.customfields;

import com.rennefen.ricoh.ui.base.AbstractWindow;
import com.rennefen.ricoh.ui.util.ComponentFactory;
import com.rennefen.ricoh.ui.widget.ClickButton;

import jp.co.ricoh.dsdk.panel.Frame;
import jp.co.ricoh.dsdk.panel.event.ActionListener;

public abstract class AbstractPromptWindow extends AbstractWindow {
    public static final String NEXT = "NEXT";
    /**
     * Has the same value as the inherited AbstractWindow.BACK, so a comparison against either
     * constant matches.
     */
    public static final String BACK = "BACK";

    protected ClickButton nextButton;
    protected ClickButton backButton;

    public AbstractPromptWindow(Frame owner, ActionListener actionListener) {
        super(owner, actionListener);
    }

    @Override
    protected void initializeComponents() {
        nextButton = ComponentFactory.createGreenButton("general.ok", 530, 185, 60, 20);
        nextButton.setActionCommand(NEXT);
        nextButton.addActionListener(actionListener);
        this.add(nextButton);

        backButton = ComponentFactory.createRedButton("general.back", 460, 185, 60, 20);
        backButton.setActionCommand(BACK);
        backButton.addActionListener(actionListener);
        this.add(backButton);
    }
}
