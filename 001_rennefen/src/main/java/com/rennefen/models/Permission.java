/*
 * Holds whether black-and-white and color output are allowed. Both flags are false until their
 * setters run, so a fresh instance allows neither.
 */
package com.rennefen.models;

/**
 * Model class used to receive permissions
 *
 */
public class Permission {

	private boolean allowBW;
	private boolean allowColor;

	/**
	 * @return the allowBW
	 */
	public boolean isAllowBW() {
		return allowBW;
	}

	/**
	 * @param allowBW the allowBW to set
	 */
	public void setAllowBW(boolean allowBW) {
		this.allowBW = allowBW;
	}

	/**
	 * @return the allowColor
	 */
	public boolean isAllowColor() {
		return allowColor;
	}

	/**
	 * @param allowColor the allowColor to set
	 */
	public void setAllowColor(boolean allowColor) {
		this.allowColor = allowColor;
	}

}
