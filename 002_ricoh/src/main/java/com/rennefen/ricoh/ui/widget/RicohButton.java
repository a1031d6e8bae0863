/*
 * Base button for the widgets in this package. The constructors pass straight through to the panel
 * Button, and flip adds a toggle between normal and inverse display. Subclasses such as
 * SecureJobButton read that display attribute back as selection state.
 */
package com.rennefen.ricoh.ui.widget;

import jp.co.ricoh.dsdk.panel.AttributeIcon;
import jp.co.ricoh.dsdk.panel.AttributeType;
import jp.co.ricoh.dsdk.panel.Button;
import jp.co.ricoh.dsdk.panel.ImageIcon;
import jp.co.ricoh.dsdk.panel.Text;

public class RicohButton extends Button {

    public RicohButton() {
        super();
    }

    public RicohButton(AttributeIcon attributeIcon) {
        super(attributeIcon);
    }

    public RicohButton(ImageIcon imageIcon) {
        super(imageIcon);
    }

    public RicohButton(String string, AttributeIcon attributeIcon) {
        super(string, attributeIcon);
    }

    public RicohButton(String string, ImageIcon imageIcon) {
        super(string, imageIcon);
    }

    public RicohButton(String string) {
        super(string);
    }

    public RicohButton(Text text, AttributeIcon attributeIcon) {
        super(text, attributeIcon);
    }

    public RicohButton(Text text, ImageIcon imageIcon) {
        super(text, imageIcon);
    }

    public RicohButton(Text text) {
        super(text);
    }

    // toggles between normal and inverse display
    public void flip() {
        // Any type other than NONE or INVERSE, such as GRAY, is left unchanged, so flip on a
        // greyed button does nothing.
        AttributeType type = getAttributeType();
        if (AttributeType.NONE.equals(type)) {
            setAttributeType(AttributeType.INVERSE);
        } else if (AttributeType.INVERSE.equals(type)) {
            setAttributeType(AttributeType.NONE);
        }
    }

    public void invalidate() {
        super.invalidate();
    }
}
