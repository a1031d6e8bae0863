/*
 * A SUMMARY prompt with an empty display value that always reports complete, so it never holds
 * back EmbeddedPrompts.isComplete or a skip to the summary.
 */
package com.rennefen.prompt;

import com.rennefen.enums.EmbeddedPromptType;

public class EmbeddedPromptsSummary extends EmbeddedPrompt {

    private static final long serialVersionUID = -1155673895648624534L;

    public EmbeddedPromptsSummary() {
        super(EmbeddedPromptType.SUMMARY);
    }

    @Override
    public String getDisplayValue() {
        return "";
    }

    @Override
    public boolean isComplete() {
        // Summary prompts are non validated
        return true;
    }
}
