/*
 * Adds a hidden "use last" button next to the prompt window's OK and Back buttons, and leaves
 * setting the title to subclasses. Presenters show the button through toggleUseLastButton.
 */
package com.rennefen.ricoh.ui.customfields;

import com.rennefen.ricoh.ui.util.ComponentFactory;
import com.rennefen.ricoh.ui.widget.ClickButton;

import jp.co.ricoh.dsdk.panel.Frame;
import jp.co.ricoh.dsdk.panel.event.ActionListener;

public abstract class AbstractCustomFieldWindow extends AbstractPromptWindow {

    public static final String SEARCH = "SEARCH";
    public static final String PAGE_UP = "PAGE_UP";
    public static final String PAGE_DOWN = "PAGE_DOWN";
    public static final String USE_LAST = "USE_LAST";

    protected ClickButton useLastButton;

    public AbstractCustomFieldWindow(Frame owner, ActionListener actionListener) {
        super(owner, actionListener);
    }

    /**
     * Works only after construction, because useLastButton is created in initializeComponents. The
     * repaint makes the change appear on the panel.
     */
    public void toggleUseLastButton(boolean show) {
        useLastButton.setVisible(show);
        this.repaint();
    }

    public abstract void setTitle(String title);

    @Override
    protected void initializeComponents() {
        super.initializeComponents();

        useLastButton = ComponentFactory.createGreenButton("prompt.useLast", 10, 185, 100, 20);
        useLastButton.setActionCommand(USE_LAST);
        // Starts hidden, and its click reaches the presenter with action command USE_LAST.
        useLastButton.setVisible(false);
        useLastButton.addActionListener(actionListener);
        this.add(useLastButton);
    }
}
