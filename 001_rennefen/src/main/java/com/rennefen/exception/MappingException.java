/*
 * Unchecked exception whose message names the field and both classes, e.g. "Could not map count
 * because it was java.lang.String and not java.lang.Integer".
 */
package com.rennefen.exception;

/**
 * Exception thrown when a mapped field is not of the expected class.
 */
public class MappingException extends RuntimeException {
	private static final long serialVersionUID = -6783780696148264810L;

	public MappingException(String field, Class desiredClass, Class foundClass) {
		super("Could not map " + field + " because it was "
				+ foundClass.getName() + " and not " + desiredClass.getName());
	}
}
