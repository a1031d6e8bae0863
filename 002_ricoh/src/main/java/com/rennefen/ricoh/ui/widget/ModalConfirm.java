/*
 * Yes/No confirmation built on ModalDialog. The base class lays out the message and detail lines,
 * then this class adds two buttons that both report to the listener given at construction. No
 * action command is set on either button here.
 */
package com.rennefen.ricoh.ui.widget;

import com.rennefen.ricoh.ui.util.PanelUtil;
import com.rennefen.ricoh.ui.util.StyleFactory;

import jp.co.ricoh.dsdk.panel.Button;
import jp.co.ricoh.dsdk.panel.Text;
import jp.co.ricoh.dsdk.panel.Window;
import jp.co.ricoh.dsdk.panel.event.ActionListener;

public class ModalConfirm extends ModalDialog {
    private Button btnNo;
    private Button btnYes;

    public ModalConfirm(Window owner, ActionListener listener) {
        // Passes null for all text, which the base class turns into empty lines.
        this(owner, null, null, null, null, listener);
    }

    public ModalConfirm(Window owner, String message, String details1,
            String details2, String details3, ActionListener listener) {
        super(owner, message, details1, details2, details3, listener);
        // The buttons read the listener field, which the base constructor has already stored by
        // this point.
        initializeComponents();
    }

    private void initializeComponents() {
        btnYes = new Button(new Text("Yes"));
        StyleFactory.setBounds(btnYes, 300, 130, 100, 30);
        btnYes.setWink(true);
        btnYes.setShape(StyleFactory.instance()
                .getGreenRoundedBorderButtonShape());
        btnYes.setFont(StyleFactory.instance().getButtonFont());
        if (PanelUtil.isWvga() || PanelUtil.isUWvga()) {
            btnYes.setAttributeColor(StyleFactory.getAttributeColor());
        }
        btnYes.addActionListener(listener);
        add(btnYes);

        btnNo = new Button(new Text("No"));
        // No sits to the left of Yes: No spans x 150 to 250 and Yes spans x 300 to 400, both at y
        // 130 with height 30.
        StyleFactory.setBounds(btnNo, 150, 130, 100, 30);
        btnNo.setShape(StyleFactory.instance().getRedRoundedBorderButtonShape());
        btnNo.setFont(StyleFactory.instance().getButtonFont());
        if (PanelUtil.isWvga() || PanelUtil.isUWvga()) {
            btnNo.setAttributeColor(StyleFactory.getAttributeColor());
        }
        btnNo.setWink(true);
        btnNo.addActionListener(listener);
        add(btnNo);
    }
}
