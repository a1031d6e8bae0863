/*
 * Holds the settings shared by every device as a plain serializable bean. Nothing is validated or
 * derived: each setter stores its argument unchanged. Until a setter runs, the booleans are false,
 * the decimal place count is 0 and every object field is null. Two flags each have a second
 * getter, so either name reads the same field.
 */
package com.rennefen.models;

import com.rennefen.enums.NetworkType;
import com.rennefen.enums.PercentageModifierOption;
import com.rennefen.models.user.DateTimePreference;

import java.io.Serializable;
import java.util.Locale;

/**
 * Common settings between all devices.
 */
public class CommonSettings implements Serializable {
	private static final long serialVersionUID = 1919115027197293249L;

	private String pinLabel;
	private String pinPasswordLabel;
	/**
	 * Stored without a range check, so a negative value is kept as given.
	 */
	private int numberDecimalPlaces;
	/**
	 * Null until set; getSystemLocale does not fall back to a default locale.
	 */
	private Locale systemLocale;
	/**
	 * Stays false until setExactMatchDisabled is called.
	 */
	private boolean isExactMatchDisabled;
	private PercentageModifierOption percentageModifierOption;
	private NetworkType networkType;
	private boolean useReleaseCodes;
	private boolean allowAnonymousRelease;

	/**
	 * Null until setDateTimePreference is called; getDateTimePreference returns it as stored.
	 */
	private DateTimePreference dateTimePreference;

	public NetworkType getNetworkType() {
		return networkType;
	}

	/**
	 * Reads the same field as isUseReleaseCodes, so the two always agree, since setUseReleaseCodes
	 * is the only writer.
	 */
	public boolean useReleaseCodes(){
		return useReleaseCodes;
	}

	/**
	 * Reads the same field as isAllowAnonymousRelease; only setAllowAnonymousRelease changes it.
	 */
	public boolean allowAnonymousRelease(){
		return allowAnonymousRelease;
	}

	public String getPinLabel() {
		return pinLabel;
	}

	public void setPinLabel(String pinLabel) {
		this.pinLabel = pinLabel;
	}

	public String getPinPasswordLabel() {
		return pinPasswordLabel;
	}

	public void setPinPasswordLabel(String pinPasswordLabel) {
		this.pinPasswordLabel = pinPasswordLabel;
	}

	public int getNumberDecimalPlaces() {
		return numberDecimalPlaces;
	}

	public void setNumberDecimalPlaces(int numberDecimalPlaces) {
		this.numberDecimalPlaces = numberDecimalPlaces;
	}

	public Locale getSystemLocale() {
		return systemLocale;
	}

	public void setSystemLocale(Locale systemLocale) {
		this.systemLocale = systemLocale;
	}

	public PercentageModifierOption getPercentageModifierOption() {
		return percentageModifierOption;
	}

	public void setPercentageModifierOption(
			PercentageModifierOption percentageModifierOption) {
		this.percentageModifierOption = percentageModifierOption;
	}

	public boolean isUseReleaseCodes() {
		return useReleaseCodes;
	}

	public void setUseReleaseCodes(boolean useReleaseCodes) {
		this.useReleaseCodes = useReleaseCodes;
	}

	public boolean isAllowAnonymousRelease() {
		return allowAnonymousRelease;
	}

	public void setAllowAnonymousRelease(boolean allowAnonymousRelease) {
		this.allowAnonymousRelease = allowAnonymousRelease;
	}

	public void setNetworkType(NetworkType networkType) {
		this.networkType = networkType;
	}

	public boolean isExactMatchDisabled() {
		return isExactMatchDisabled;
	}

	public void setExactMatchDisabled(boolean isExactMatchDisabled) {
		this.isExactMatchDisabled = isExactMatchDisabled;
	}

	public DateTimePreference getDateTimePreference() {
		return dateTimePreference;
	}

	public void setDateTimePreference(DateTimePreference dateTimePreference) {
		this.dateTimePreference = dateTimePreference;
	}


}
