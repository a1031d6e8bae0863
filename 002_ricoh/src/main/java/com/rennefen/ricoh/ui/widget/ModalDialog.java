/*
 * Abstract base for the modal panel dialogs. It builds the frame, a one-line message label and a
 * detail area from the given text, and it keeps the listener and a boolean result for subclasses.
 * Subclasses call super first and then add their own buttons in their constructors; done closes
 * the dialog. Either constructor turns missing detail text into an empty Text, so the detail area
 * always receives three lines.
 */
package com.rennefen.ricoh.ui.widget;

import com.rennefen.ricoh.ui.util.PanelUtil;
import com.rennefen.ricoh.ui.util.StyleFactory;

import jp.co.ricoh.dsdk.panel.Dialog;
import jp.co.ricoh.dsdk.panel.HorizontalAlignment;
import jp.co.ricoh.dsdk.panel.Label;
import jp.co.ricoh.dsdk.panel.LabelArea;
import jp.co.ricoh.dsdk.panel.Text;
import jp.co.ricoh.dsdk.panel.Window;
import jp.co.ricoh.dsdk.panel.event.ActionListener;

public abstract class ModalDialog extends Dialog {

    public static final String OK = "MODAL_OK";

    public static final String CANCEL = "MODAL_CANCEL";

    /**
     * Stays false unless a subclass sets it; ModalError sets it to true when OK is pressed.
     */
    protected boolean result;

    private final Text message;

    private final Text details1;

    private final Text details2;

    private final Text details3;

    private Label lblMessage;

    private LabelArea lblDetail;

    protected ActionListener listener;

    public ModalDialog(Window owner, Text message, Text details1,
            Text details2, Text details3, ActionListener listener) {
        super(owner, true);
        this.listener = listener;
        this.message = message;
        // Only the detail lines get a fallback here; a null message Text is stored as is, unlike
        // in the String constructor.
        this.details1 = details1 == null ? new Text("") : details1;
        // Registers a replacement for the APP token on the first detail line only; details2 and
        // details3 get none.
        this.details1.addReplace("APP", "Print Audit");
        this.details2 = details2 == null ? new Text("") : details2;
        this.details3 = details3 == null ? new Text("") : details3;

        initializeComponents();

        setModal(true);
    }

    public ModalDialog(Window owner, String message, String details1,
            String details2, String details3, ActionListener listener) {
        super(owner, true);
        this.listener = listener;
        // Each String becomes a new Text, with null mapped to an empty string, so no label
        // receives a null Text.
        this.message = new Text(null == message ? "" : message);
        this.details1 = new Text(null == details1 ? "" : details1);
        this.details1.addReplace("APP", "Print Audit");
        this.details2 = new Text(null == details2 ? "" : details2);
        this.details3 = new Text(null == details3 ? "" : details3);

        initializeComponents();

        setModal(true);
    }

    private void initializeComponents() {
        StyleFactory.setBounds(this, 25, 20, 555, 180);
        int intIconXLocation = 0;
        int intIconYLocation = 0;
        // On WVGA or UWVGA panels both labels move 10 to the right and 10 down; for example, the
        // message label lands at (70, 26) instead of (60, 16).
        if (PanelUtil.isWvga() || PanelUtil.isUWvga()) {
            intIconXLocation = 10;
            intIconYLocation = 10;
        }

        lblMessage = new Label(message);
        StyleFactory.setBounds(lblMessage, 60 + intIconXLocation, 16 + intIconYLocation,
                450, 20);
        lblMessage.setHorizontalAlignment(HorizontalAlignment.LEFT);
        lblMessage.setFont(StyleFactory.instance().getButtonFont());
        add(lblMessage);

        lblDetail = new LabelArea();
        StyleFactory.setBounds(lblDetail, 60 + intIconXLocation, 46 + intIconYLocation, 460,
                60);
        // The three detail lines are added in order 1, 2, 3, empty ones included, inside a 460 by
        // 60 area.
        lblDetail.addText(details1);
        lblDetail.addText(details2);
        lblDetail.addText(details3);
        lblDetail.setFont(StyleFactory.instance().getParagraphFont());

        add(lblDetail);
    }

    public Text getMessage() {
        return message;
    }

    public Text getMessageDetails1() {
        return details1;
    }

    public Text getMessageDetails2() {
        return details2;
    }

    public Text getMessageDetails3() {
        return details3;
    }

    public boolean getDialogResult() {
        return result;
    }

    /**
     * Used by subclasses to close the dialog once a choice is made; it leaves result as the
     * subclass already set it.
     */
    protected void done() {
        getOwner().remove(this);
        dispose();
    }
}
