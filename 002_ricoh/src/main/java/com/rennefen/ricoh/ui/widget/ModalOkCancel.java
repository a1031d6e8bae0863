/*
 * Two-button dialog on ModalDialog: the base lays out the text, then OK and Cancel buttons are
 * added. Each button gets its own caller-supplied action command, and both are wired to the same
 * listener. The short constructors pass null for the details, which the base turns into empty
 * lines.
 */
package com.rennefen.ricoh.ui.widget;

import com.rennefen.ricoh.ui.util.PanelUtil;
import com.rennefen.ricoh.ui.util.StyleFactory;

import jp.co.ricoh.dsdk.panel.Button;
import jp.co.ricoh.dsdk.panel.Text;
import jp.co.ricoh.dsdk.panel.Window;
import jp.co.ricoh.dsdk.panel.event.ActionListener;

public class ModalOkCancel extends ModalDialog {

	private Button btnCancel;
	private Button btnOk;

	public ModalOkCancel(Window owner, ActionListener listener,
			Text message, String okActionCommand, String cancelActionCommand) {
		this(owner, listener, message, null, null, null, okActionCommand, cancelActionCommand);
	}

	public ModalOkCancel(Window owner, ActionListener listener, String message,
			String okActionCommand, String cancelActionCommand) {
		this(owner, listener, message, null, null, null, okActionCommand, cancelActionCommand);
	}

	public ModalOkCancel(Window owner, ActionListener listener, String message,
			String details1, String details2, String details3, String okActionCommand, String cancelActionCommand) {
		super(owner, message, details1, details2, details3, listener);
		initializeComponents(okActionCommand, cancelActionCommand);
	}

	public ModalOkCancel(Window owner, ActionListener listener, Text message,
			Text details1, Text details2, Text details3, String okActionCommand, String cancelActionCommand) {
		super(owner, message, details1, details2, details3, listener);
		initializeComponents(okActionCommand, cancelActionCommand);
	}

	/**
	 * Cancel sits to the left of OK: Cancel spans x 125 to 225 and OK spans x 275 to 375, both at
	 * y 130 with height 30.
	 */
	private void initializeComponents(String okActionCommand, String cancelActionCommand) {
		btnOk = new Button(new Text("general.ok"));
		// Separate ok and cancel commands are how the shared listener tells the two buttons apart;
		// passing the same string for both makes them indistinguishable by command.
		btnOk.setActionCommand(okActionCommand);
		btnOk.setFont(StyleFactory.instance().getButtonFont());
		StyleFactory.setBounds(btnOk, 275, 130, 100, 30);
		btnOk.setWink(true);
		btnOk.setShape(StyleFactory.instance().getGreenRoundedBorderButtonShape());
		// Both buttons get the style attribute colour only on WVGA or UWVGA panels.
		if (PanelUtil.isWvga() || PanelUtil.isUWvga()) {
			btnOk.setAttributeColor(StyleFactory.getAttributeColor());
		}
		btnOk.addActionListener(listener);
		add(btnOk);

		btnCancel = new Button(new Text("general.cancel"));
		btnCancel.setActionCommand(cancelActionCommand);
		btnCancel.setFont(StyleFactory.instance().getButtonFont());
		StyleFactory.setBounds(btnCancel, 125, 130, 100, 30);
		btnCancel.setWink(true);
		btnCancel.setShape(StyleFactory.instance().getRedBorderRoundedButtonShape());
		if (PanelUtil.isWvga() || PanelUtil.isUWvga()) {
			btnCancel.setAttributeColor(StyleFactory.getAttributeColor());
		}
		btnCancel.addActionListener(listener);
		add(btnCancel);
	}
}
