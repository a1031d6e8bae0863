package com.rennefen.enums;

import java.io.Serializable;

/**
 * Lists custom field kinds as an int code and a display name, with two int decoders. getType uses
 * codes equal to the constants' own type values. getPA6Type uses a different numbering in which
 * some codes are shifted and two codes share one kind. Unmatched codes in either decoder return
 * null.
 */
public final class CustomFieldType implements Serializable {
    /**
     * No readResolve is defined, so a deserialized value is a new object that equals its constant
     * but is not ==.
     */
    private static final long serialVersionUID = -6404745867237736099L;

    private final int type;
    private final String name;

    public static final CustomFieldType DROPDOWN = new CustomFieldType(0, "Dropdown");
    public static final CustomFieldType SIMPLE_DROPDOWN = new CustomFieldType(1, "Simple Dropdown");
    public static final CustomFieldType OPTION = new CustomFieldType(2, "Option");
    public static final CustomFieldType NON_VALIDATED = new CustomFieldType(3, "Non Validated");
    public static final CustomFieldType LINKED = new CustomFieldType(4, "Linked");

    /**
     * The constructor is private, so the five constants are the only instances the code itself
     * creates.
     */
    private CustomFieldType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    @Override
	public String toString() {
		return "CustomFieldType [type=" + name + "]";
	}

	/**
	 * Most codes are one above the stored type, but 0 still maps to DROPDOWN and 1 is unmapped.
	 * For example, getPA6Type(2) gives SIMPLE_DROPDOWN, whose type is 1. Both 5 and 6 give LINKED,
	 * and 1 or 7 give null.
	 */
	public static CustomFieldType getPA6Type(int type) {
        CustomFieldType customFieldType = null;

        switch (type) {
            case 0:
                customFieldType = DROPDOWN;
                break;
            case 2:
                customFieldType = SIMPLE_DROPDOWN;
                break;
            case 3:
                customFieldType = OPTION;
                break;
            case 4:
                customFieldType = NON_VALIDATED;
                break;
            case 5: case 6:
                customFieldType = LINKED;
                break;
        }

        return customFieldType;
    }

    /**
     * Codes 0 to 4 equal the type each constant was built with, so this decoder inverts the stored
     * code. Any other code returns null.
     */
    public static CustomFieldType getType(int type) {
        CustomFieldType customFieldType = null;

        switch (type) {
            case 0:
                customFieldType = DROPDOWN;
                break;
            case 1:
                customFieldType = SIMPLE_DROPDOWN;
                break;
            case 2:
                customFieldType = OPTION;
                break;
            case 3:
                customFieldType = NON_VALIDATED;
                break;
            case 4:
                customFieldType = LINKED;
                break;
        }

        return customFieldType;
    }

	@Override
	public int hashCode() {
		final int prime = 113;
		int result = 1;
		// Uses prime 113 over name and code, the same two fields equals checks.
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + type;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CustomFieldType other = (CustomFieldType) obj;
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
