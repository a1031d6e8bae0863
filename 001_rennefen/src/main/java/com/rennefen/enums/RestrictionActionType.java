package com.rennefen.enums;

/**
 * Restriction actions, read by name from the copier configuration's
 * &lt;Action&gt; elements: "Allow" and "Disallow".
 */
public final class RestrictionActionType {

	private static final String ALLOW_NAME = "Allow";
	private static final String DISALLOW_NAME = "Disallow";

	public static final RestrictionActionType ALLOW = new RestrictionActionType(ALLOW_NAME);
	public static final RestrictionActionType DISALLOW = new RestrictionActionType(DISALLOW_NAME);

	private final String name;

	private RestrictionActionType(String name) {
		this.name = name;
	}

	/**
	 * @return the name used in the configuration
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name to look up, ignoring case
	 * @return the action of that name, or null for a null or unknown name
	 */
	public static RestrictionActionType valueOf(String name) {
		if (ALLOW_NAME.equalsIgnoreCase(name)) {
			return ALLOW;
		} else if (DISALLOW_NAME.equalsIgnoreCase(name)) {
			return DISALLOW;
		}
		return null;
	}

	@Override
	public String toString() {
		return "RestrictionActionType [type=" + name + "]";
	}
}
