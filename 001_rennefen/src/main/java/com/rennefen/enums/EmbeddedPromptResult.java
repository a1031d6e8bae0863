package com.rennefen.enums;

/**
 * Outcome of moving through the prompts: show another prompt, unlock the
 * copier or log out. Callers compare with ==.
 */
public final class EmbeddedPromptResult {

	public static final EmbeddedPromptResult CHANGE_PROMPT = new EmbeddedPromptResult("ChangePrompt");
	public static final EmbeddedPromptResult UNLOCK_COPIER = new EmbeddedPromptResult("UnlockCopier");
	public static final EmbeddedPromptResult LOGOUT = new EmbeddedPromptResult("Logout");

	private final String name;

	private EmbeddedPromptResult(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "EmbeddedPromptResult [type=" + name + "]";
	}
}
