/*
 * Holds the optional free-text comment for a job as a COMMENTS prompt. It shows an empty value
 * until comments are set, and it always reports itself complete, so it never holds up the prompt
 * flow.
 */
package com.rennefen.prompt;

import com.rennefen.enums.EmbeddedPromptType;

/**
 * The prompt for the job's comments.
 */
public class EmbeddedPromptComment extends EmbeddedPrompt {

    private static final long serialVersionUID = 2611435017325960894L;

    private String comments;

    public EmbeddedPromptComment() {
        super(EmbeddedPromptType.COMMENTS);
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    @Override
    public String getDisplayValue() {
        // Null becomes the empty string, so callers can show the value without a null check.
        return (comments == null) ? "" : comments;
    }

    @Override
    public boolean isComplete() {
        // Comments are optional
        return true;
    }
}
