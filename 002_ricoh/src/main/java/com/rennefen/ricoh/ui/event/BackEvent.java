package com.rennefen.ricoh.ui.event;

/**
 * Navigation event for moving back to a previous prompt in the Prompts execution.
 */
public class BackEvent extends AbstractUIEvent {

	public BackEvent() {
		super();
	}

}
