package com.rennefen.ricoh.ui.event;

/**
 * Navigation event for moving forwards to the next prompt in the Prompts execution.
 */
public class NextPrompt extends AbstractUIEvent {

	public NextPrompt() {
		super();
	}

}
