/*
 * Wraps a panel button whose single active flag drives its enabled state, blinking and display
 * attribute together. Every constructor and setActive go through bindUI, so those three settings
 * never drift apart.
 */
package com.rennefen.ricoh.ui.widget;

import com.rennefen.ricoh.ui.util.PanelUtil;
import com.rennefen.ricoh.ui.util.StyleFactory;

import jp.co.ricoh.dsdk.panel.AttributeType;
import jp.co.ricoh.dsdk.panel.Text;

public class ClickButton extends RicohButton {

	private static final long serialVersionUID = 2913149188880535164L;

	private boolean active;

    public ClickButton() {
        super();
        this.active = true;
        bindUI();
    }

    public ClickButton(String label) {
        super(new Text(label));
        this.active = true;
        bindUI();
    }

    public void setActive(boolean active) {
        this.active = active;
        bindUI();
    }

    /**
     * Reapplies the whole look from active, so an inactive button is disabled, does not wink and
     * is shown GRAY. On WVGA or UWVGA panels the style attribute colour is set on every call,
     * whatever the state.
     */
    private void bindUI() {
        setEnabled(active); // enable receiving click events
        setWink(active); // allow button to blink
        if (active) {
            // normal state
            setAttributeType(AttributeType.NONE); 
        } else {        
            // grey out label
            setAttributeType(AttributeType.GRAY);
        }
        if (PanelUtil.isWvga() || PanelUtil.isUWvga()) {
            setAttributeColor(StyleFactory.getAttributeColor());
        }
    }
}
