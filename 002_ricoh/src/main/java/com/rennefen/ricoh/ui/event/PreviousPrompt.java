package com.rennefen.ricoh.ui.event;

/**
 * Navigation event for moving to the previous prompt in the Prompts execution.
 */
public class PreviousPrompt extends AbstractUIEvent {

	public PreviousPrompt() {
		super();
	}

}
