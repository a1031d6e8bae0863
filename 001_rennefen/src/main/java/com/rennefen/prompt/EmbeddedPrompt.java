package com.rennefen.prompt;

import com.rennefen.enums.EmbeddedPromptType;

import java.io.Serializable;

/**
 * A prompt shown to the user before a copy job.
 */
public abstract class EmbeddedPrompt implements Serializable {

    private static final long serialVersionUID = -6783125906187664379L;

    private EmbeddedPromptType type;

    public EmbeddedPrompt(EmbeddedPromptType type) {
        this.type = type;
    }

    public EmbeddedPromptType getType() {
        return type;
    }

    /**
     * @return the value entered or chosen, as shown to the user
     */
    public abstract String getDisplayValue();

    /**
     * @return true when the prompt needs no more input
     */
    public abstract boolean isComplete();
}
