/*
 * Where a presenter asks its window mediator to go next. Mediators compare the constants by
 * identity. Each constant can carry extra data for its target, such as the prompt index for
 * GOTO_PROMPT or the swiped card for REGISTER_CARD; it is set just before the constant is passed on.
 */
package com.rennefen.ricoh.ui.enums;

/**
 * The Class NavigationEnum.
 */
public final class NavigationEnum {

	/** Log the user out. */
	public static final NavigationEnum LOGOUT = new NavigationEnum("LOGOUT");

	/** Go to the copy workflow. */
	public static final NavigationEnum GOTO_COPY = new NavigationEnum("GOTO_COPY");

	/** Go to the secure release list. */
	public static final NavigationEnum GOTO_SECURE = new NavigationEnum("GOTO_SECURE");

	/** Network login instead of the PIN or card. */
	public static final NavigationEnum FOGOT_PIN = new NavigationEnum("FOGOT_PIN");

	/** Network login, then register the card held as extra data. */
	public static final NavigationEnum REGISTER_CARD = new NavigationEnum("REGISTER_CARD");

	/** Apply the user's last used prompt values. */
	public static final NavigationEnum LAST_USED_FIELDS = new NavigationEnum("LAST_USED_FIELDS");

	/** Go to the prompt whose index (Integer) is held as extra data. */
	public static final NavigationEnum GOTO_PROMPT = new NavigationEnum("GOTO_PROMPT");

	/** Go to the prompt summary. */
	public static final NavigationEnum GOTO_SUMMARY = new NavigationEnum("GOTO_SUMMARY");

	/** The name. */
	private final String name;

	/** The extra data. */
	private Object extraData;

	/**
	 * Instantiates a new navigation enum.
	 * 
	 * @param name
	 *            the name
	 */
	private NavigationEnum(String name) {
		this.name = name;
	}

	/**
	 * Gets the extra data.
	 * 
	 * @return the extra data
	 */
	public Object getExtraData() {
		return extraData;
	}

	/**
	 * Sets the extra data.
	 * 
	 * @param extraData
	 *            the extra data
	 */
	public void setExtraData(Object extraData) {
		this.extraData = extraData;
	}

	public String toString() {
		return "NavigationEnum [" + name + "]";
	}
}
