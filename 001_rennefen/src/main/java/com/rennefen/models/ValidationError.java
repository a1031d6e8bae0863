package com.rennefen.models;

import com.rennefen.enums.ValidationErrorType;

/**
 * An error reported by the server for an API call: the field it concerns,
 * its message and its kind.
 */
public class ValidationError {

	private String field;
	private String message;
	private ValidationErrorType errorType;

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
	 * @param field the field to set
	 */
	public void setField(String field) {
		this.field = field;
	}

	/**
	 * @param errorType the errorType to set
	 */
	public void setErrorType(ValidationErrorType errorType) {
		this.errorType = errorType;
	}

	public String toString() {
		return new StringBuffer().append("ValidationError [field=").append(field).append(", message=").append(message)
				.append(", errorType=").append(errorType).append("]").toString();
	}
}
