/*
 * Function select screen with copy, secure, release-all, logout and release-code controls, each
 * tagged with a command constant that the presenter matches. The typed release code lives in a
 * buffer: hard keys append to it, while soft keyboard text replaces it. The text field is reset to
 * mirror the buffer after each change. getReleaseCode returns the code and resets both the buffer
 * and the field. The hide and show methods toggle controls and repaint.
 */
package com.rennefen.ricoh.ui;

import com.rennefen.ricoh.ui.base.AbstractWindow;
import com.rennefen.ricoh.ui.util.ComponentFactory;
import com.rennefen.ricoh.ui.util.StyleFactory;
import com.rennefen.ricoh.ui.widget.RicohButton;
import com.rennefen.ricoh.ui.widget.TextField;

import jp.co.ricoh.dsdk.panel.Frame;
import jp.co.ricoh.dsdk.panel.event.ActionListener;

public class FunctionSelectWindow extends AbstractWindow {

    /**
     * Command strings shared with FunctionSelectPresenter, which compares them with
     * StringUtils.equals.
     */
    public static final String RELEASE = "RELEASE";
    public static final String RELEASE_ALL = "RELEASE_ALL";
    public static final String LOGOUT = "LOGOUT";
    public static final String SECURE = "SECURE";
    public static final String COPY = "COPY";

    /**
     * Holds the release code; the text field only displays it. A reset replaces the buffer with a
     * new empty one.
     */
    private StringBuffer releaseCode = new StringBuffer();

    private RicohButton copyScanFaxButton;
    private RicohButton secureButton;
    private RicohButton releaseAllButton;
    private RicohButton releaseCodeButton;
    private RicohButton logoutButton;
    private TextField releaseCodeField;

    public FunctionSelectWindow(Frame owner, ActionListener actionListener) {
        super(owner, actionListener);
    }

    @Override
    public void receiveKeyboardText(String text) {
        // Keyboard text replaces the whole code: a buffer holding 12 that receives the text 345
        // becomes 345.
        releaseCode = new StringBuffer(text);
        releaseCodeField.setText(releaseCode.toString());
        this.repaint();
    }

    @Override
    public void receiveHardKey(char key) {
        // Each hard key appends its char as is, so pressing 1, 2 and then 3 gives 123.
        releaseCode.append(key);
        releaseCodeField.setText(releaseCode.toString());
        this.repaint();
    }

    public void showKeyboard() {
        // The keyboard opens with the title key start.releasecode and the current code as its
        // starting text.
        showKeyboard("start.releasecode", releaseCode.toString(), false);
    }

    public String getReleaseCode() {
        String toReturn = releaseCode.toString();
        // Reading the code consumes it: the buffer and the field are reset, so a second call
        // returns an empty string.
        releaseCode = new StringBuffer();
        releaseCodeField.setText("");
        this.repaint();
        return toReturn;
    }

    public void hideLogout() {
        logoutButton.setVisible(false);
        this.repaint();
    }

    public void hideSecureButton() {
        secureButton.setVisible(false);
        this.repaint();
    }

    public void hideReleaseAllButton() {
        releaseAllButton.setVisible(false);
        this.repaint();
    }

    public void hideReleaseCode() {
        releaseCodeField.setVisible(false);
        releaseCodeButton.setVisible(false);
        this.repaint();
    }

    public void showReleaseCode() {
        releaseCodeField.setVisible(true);
        releaseCodeButton.setVisible(true);
        this.repaint();
    }

    protected void initializeComponents() {
        // The three main buttons stack in one column at x 250, at y 80, 107 and 135; the bottom
        // row at y 185 holds the field, the release button and logout.
        copyScanFaxButton = ComponentFactory.createBlueButton("start.copy", 250, 80, 175, 22);
        copyScanFaxButton.setActionCommand(COPY);
        copyScanFaxButton.addActionListener(actionListener);
        add(copyScanFaxButton);

        secureButton = ComponentFactory.createBlueButton("start.viewsecure", 250, 107, 175, 22);
        secureButton.setActionCommand(SECURE);
        secureButton.addActionListener(actionListener);
        add(secureButton);

        releaseAllButton = ComponentFactory.createBlueButton("start.releaseall", 250, 135, 175, 22);
        releaseAllButton.setActionCommand(RELEASE_ALL);
        releaseAllButton.addActionListener(actionListener);
        add(releaseAllButton);

        logoutButton = ComponentFactory.createGreenButton("general.logout", 540, 185, 75, 20);
        logoutButton.setActionCommand(LOGOUT);
        logoutButton.addActionListener(actionListener);
        add(logoutButton);

        releaseCodeField = new TextField(false);
        releaseCodeField.setSelected(true);
        // The field's ShowKeyboard command lets a tap on it reach the presenter, which opens the
        // soft keyboard.
        releaseCodeField.setActionCommand("ShowKeyboard");
        releaseCodeField.setFont(StyleFactory.instance().getButtonFont());
        releaseCodeField.addActionListener(actionListener);
        StyleFactory.setBounds(releaseCodeField, 10, 185, 120, 20);
        add(releaseCodeField);

        releaseCodeButton = ComponentFactory.createGreenButton("start.release", 133, 185, 75, 20);
        releaseCodeButton.addActionListener(actionListener);
        releaseCodeButton.setActionCommand(RELEASE);
        add(releaseCodeButton);
    }
}
