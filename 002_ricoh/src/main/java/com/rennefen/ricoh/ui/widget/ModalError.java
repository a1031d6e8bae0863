/*
 * Error box in which the base dialog shows the message and details and a single OK button closes
 * it. OK is handled inside the class by setting result to true and calling done. The listener
 * passed in is stored by the base class but is not attached to this button.
 */
package com.rennefen.ricoh.ui.widget;

import com.rennefen.ricoh.ui.util.StyleFactory;

import jp.co.ricoh.dsdk.panel.Button;
import jp.co.ricoh.dsdk.panel.Text;
import jp.co.ricoh.dsdk.panel.Window;
import jp.co.ricoh.dsdk.panel.event.ActionEvent;
import jp.co.ricoh.dsdk.panel.event.ActionListener;

public class ModalError extends ModalDialog {
    private Button btnOk;

    public ModalError(Window owner, ActionListener listener) {
        // All text is null here and becomes empty lines in the base class.
        this(owner, listener, null, null, null, null);
    }

    public ModalError(Window owner, ActionListener listener, String message,
            String details1, String details2, String details3) {
        super(owner, message, details1, details2, details3, listener);
        initializeComponents();
    }

    private void initializeComponents() {
        btnOk = new Button(new Text("OK"));
        btnOk.setFont(StyleFactory.instance().getButtonFont());
        StyleFactory.setBounds(btnOk, 225, 130, 100, 30);
        btnOk.setWink(true);
        btnOk.setShape(StyleFactory.instance()
                .getGreenRoundedBorderButtonShape());
        btnOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onBtnOk(e);
            }
        });

        add(btnOk);
    }

    /**
     * result is set before done, so getDialogResult reads true after the dialog closes.
     */
    private void onBtnOk(ActionEvent e) {
        result = true;
        done();
    }
}
