/*
 * Single-button notice: the base dialog shows up to four lines of text, and an OK button sends the
 * caller's action command to the listener. The shorter constructors fill missing detail lines with
 * null. Every chain ends in one of two full constructors, one for String text and one for Text,
 * and the base class turns the null details into empty lines.
 */
package com.rennefen.ricoh.ui.widget;

import com.rennefen.ricoh.ui.util.PanelUtil;
import com.rennefen.ricoh.ui.util.StyleFactory;

import jp.co.ricoh.dsdk.panel.Button;
import jp.co.ricoh.dsdk.panel.Text;
import jp.co.ricoh.dsdk.panel.Window;
import jp.co.ricoh.dsdk.panel.event.ActionListener;

public class ModalOk extends ModalDialog {
    private Button btnOk;

    public ModalOk(Window owner, ActionListener listener, String message,
            String okActionCommand) {
        this(owner, listener, message, null, null, null, okActionCommand);
    }

    public ModalOk(Window owner, ActionListener listener, String message,
            String details1, String okActionCommand) {
        this(owner, listener, message, details1, null, null, okActionCommand);
    }

    public ModalOk(Window owner, ActionListener listener, String message,
            String details1, String details2, String okActionCommand) {
        this(owner, listener, message, details1, details2, null,
                okActionCommand);
    }

    /**
     * Text overloads mirror the String ones, except that with Text the base class does not replace
     * a null message with empty text.
     */
    public ModalOk(Window owner, ActionListener listener, Text message,
            String okActionCommand) {
        this(owner, listener, message, null, null, null, okActionCommand);
    }

    public ModalOk(Window owner, ActionListener listener, Text message,
            Text details1, String okActionCommand) {
        this(owner, listener, message, details1, null, null, okActionCommand);
    }

    public ModalOk(Window owner, ActionListener listener, Text message,
            Text details1, Text details2, String okActionCommand) {
        this(owner, listener, message, details1, details2, null,
                okActionCommand);
    }

    public ModalOk(Window owner, ActionListener listener, String message,
            String details1, String details2, String details3,
            String okActionCommand) {
        super(owner, message, details1, details2, details3, listener);
        // okActionCommand becomes the button's action command and reaches the listener with each
        // press.
        initializeComponents(okActionCommand);
    }

    public ModalOk(Window owner, ActionListener listener, Text message,
            Text details1, Text details2, Text details3, String okActionCommand) {
        super(owner, message, details1, details2, details3, listener);
        initializeComponents(okActionCommand);
    }

    private void initializeComponents(String okActionCommand) {
        btnOk = new Button(new Text("OK"));
        btnOk.setActionCommand(okActionCommand);
        btnOk.setFont(StyleFactory.instance().getButtonFont());
        // Placed at x 275 to 375 and y 130 to 160, the same spot as OK in ModalOkCancel.
        StyleFactory.setBounds(btnOk, 275, 130, 100, 30);
        btnOk.setWink(true);
        btnOk.setShape(StyleFactory.instance()
                .getGreenRoundedBorderButtonShape());
        // The style attribute colour is applied only on WVGA or UWVGA panels.
        if (PanelUtil.isWvga() || PanelUtil.isUWvga()) {
            btnOk.setAttributeColor(StyleFactory.getAttributeColor());
        }
        btnOk.addActionListener(listener);
        add(btnOk);
    }
}
