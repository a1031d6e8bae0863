/*
 * Button that remembers the index of the prompt it was created for; the index is fixed at
 * construction and has no setter.
 */
package com.rennefen.ricoh.ui.widget;

import jp.co.ricoh.dsdk.panel.Text;

public class SummaryButton extends RicohButton {

    private int promptIndex;

    public SummaryButton(String text, int promptIndex) {
        super(text);
        this.promptIndex = promptIndex;
    }

    public SummaryButton(Text text, int promptIndex) {
        super(text);
        this.promptIndex = promptIndex;
    }

    public int getPromptIndex() {
        return promptIndex;
    }
}
