package com.rennefen.models;

import com.rennefen.enums.JobMessageType;

/**
 * A message the server gives with a released job, e.g. why it was cancelled.
 */
public class JobMessage {

	private String message;
	private String title;
	private JobMessageType type;

	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @param message the message to set
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(JobMessageType type) {
		this.type = type;
	}

}
