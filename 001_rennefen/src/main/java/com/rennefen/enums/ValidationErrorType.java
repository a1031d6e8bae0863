/*
 * Defines three validation error kinds, GENERAL, SECURITY and BALANCE, as fixed constants with
 * codes 0, 1 and 2 behind a private constructor. getType turns a code back into its constant, and
 * equals and hashCode compare both the code and the name.
 */
package com.rennefen.enums;

public final class ValidationErrorType {
	private ValidationErrorType(int type, String name) {
		this.type = type;
		this.name = name;
	}

	public static final ValidationErrorType GENERAL = new ValidationErrorType(
			0, "General");
	public static final ValidationErrorType SECURITY = new ValidationErrorType(
			1, "Security");
	public static final ValidationErrorType BALANCE = new ValidationErrorType(
			2, "Balance");

	/**
	 * Neither field has a getter; only toString, equals and hashCode read them.
	 */
	private final int type;
	private final String name;

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "ValidationErrorType [type=" + name + "]";
	}

	public static ValidationErrorType getType(int type) {
		// Starts as null, so any code outside 0 to 2, such as 3 or -1, falls through the switch
		// and returns null rather than throwing.
		ValidationErrorType errorType = null;

		switch (type) {
		case 0:
			errorType = ValidationErrorType.GENERAL;
			break;
		case 1:
			errorType = ValidationErrorType.SECURITY;
			break;
		case 2:
			errorType = ValidationErrorType.BALANCE;
			break;
		}

		return errorType;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 503;
		int result = 1;
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + type;
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ValidationErrorType other = (ValidationErrorType) obj;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (type != other.type)
			return false;
		return true;
	}
}
