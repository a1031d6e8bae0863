/*
 * Button that carries a CustomFieldValue next to its label or icon, so code that later receives
 * the button can read back which value it stands for. Each constructor only passes its arguments
 * through to RicohButton and never sets the value.
 */
package com.rennefen.ricoh.ui.widget;

import com.rennefen.models.customfield.CustomFieldValue;

import jp.co.ricoh.dsdk.panel.AttributeIcon;
import jp.co.ricoh.dsdk.panel.ImageIcon;
import jp.co.ricoh.dsdk.panel.Text;

public class CustomFieldButton extends RicohButton {
    /**
     * Stays null until setCustomFieldValue is called, because no constructor fills it in.
     */
    private CustomFieldValue customFieldValue;

    public CustomFieldButton() {
        super();
    }

    public CustomFieldButton(AttributeIcon attributeIcon) {
        super(attributeIcon);
    }

    public CustomFieldButton(ImageIcon imageIcon) {
        super(imageIcon);
    }

    public CustomFieldButton(String string, AttributeIcon attributeIcon) {
        super(string, attributeIcon);
    }

    public CustomFieldButton(String string, ImageIcon imageIcon) {
        super(string, imageIcon);
    }

    public CustomFieldButton(String string) {
        super(string);
    }

    public CustomFieldButton(Text text, AttributeIcon attributeIcon) {
        super(text, attributeIcon);
    }

    public CustomFieldButton(Text text, ImageIcon imageIcon) {
        super(text, imageIcon);
    }

    public CustomFieldButton(Text text) {
        super(text);
    }

    public CustomFieldValue getCustomFieldValue() {
        return customFieldValue;
    }

    /**
     * Replaces any earlier value; null is stored and read back unchanged.
     */
    public void setCustomFieldValue(CustomFieldValue customFieldValue) {
        this.customFieldValue = customFieldValue;
    }
}
