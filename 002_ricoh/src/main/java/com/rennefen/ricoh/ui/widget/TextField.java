/*
 * Text entry field drawn as a monochrome button, with a selected flag that drives highlighting and
 * an optional password mode that shows asterisks. setText keeps the raw value and writes the shown
 * label. setSelected re-renders through bindUI, which picks a background colour on WVGA or UWVGA
 * panels and an inverse or normal attribute elsewhere.
 */
package com.rennefen.ricoh.ui.widget;

import com.rennefen.ricoh.ui.util.PanelUtil;
import com.rennefen.ricoh.ui.util.StyleFactory;

import jp.co.ricoh.dsdk.panel.AttributeColor;
import jp.co.ricoh.dsdk.panel.AttributeType;
import jp.co.ricoh.dsdk.panel.Color;

public class TextField extends RicohButton {

	private static final long serialVersionUID = 5225627057031326325L;

	private boolean selected;

    private boolean isPassword;

	/**
	 * Raw entered text, kept unmasked even in password mode; the label holds only the masked form.
	 */
	private String value;

    public TextField() {
        super();
        bindUI();
    }

    public TextField(boolean isPassword) {
        super();
        this.isPassword = isPassword;
        bindUI();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        bindUI();
    }

    public boolean isPassword() {
        return isPassword;
    }

    /**
     * Does not re-render, so the new mode affects only the next setText and a value already shown
     * keeps its old masking.
     */
    public void setIsPassword(boolean isPassword) {
        this.isPassword = isPassword;
    }

    public void setText(String value) {
        this.value = value;
        // value must be non-null here because its length is read; for example, "abc" is shown as
        // "***".
        if (isPassword) {
            // mask each character of the value
            StringBuffer buf = new StringBuffer();
            for (int i = 0; i < value.length(); i++) {
                buf.append('*');
            }
            setLabel(buf.toString());
        } else {
            setLabel(value);
        }
    }    

	private void bindUI() {
        // The shape is reset on every bindUI call, not just at construction.
        setShape(StyleFactory.instance().getMonochromeButton());
        if (selected) {
            // On WVGA or UWVGA panels, selection shows as a background of RGB 245, 251, 131
            // instead of inverse display.
            if (PanelUtil.isWvga() || PanelUtil.isUWvga()) {
                AttributeColor attColor = new AttributeColor();
                attColor.setColor(AttributeColor.Attribute.BG, new Color(245, 251, 131));
                setAttributeColor(attColor);
            } else {
                setAttributeType(AttributeType.INVERSE);
            }
        } else {
            // Deselection restores a white background on those panels and the NONE attribute
            // elsewhere.
            if (PanelUtil.isWvga() || PanelUtil.isUWvga()) {
                AttributeColor attColor = new AttributeColor();
                attColor.setColor(AttributeColor.Attribute.BG, Color.WHITE);
                setAttributeColor(attColor);
            } else {
                setAttributeType(AttributeType.NONE);
            }
        }
    }

}
