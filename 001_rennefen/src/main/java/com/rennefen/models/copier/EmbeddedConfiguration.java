/*
 * Holds what an embedded copier setup carries: copier type, authentication option, prompt
 * settings, whether release is automatic, activities, the restrictions it supports, whether a
 * password is required and a domains string. Each accessor reads or writes one field with no
 * checks, so null and empty values pass through unchanged.
 */
package com.rennefen.models.copier;

import com.rennefen.enums.AuthenticationOption;
import com.rennefen.enums.CopierType;
import com.rennefen.prompt.PromptSettings;

import java.util.ArrayList;
import java.util.List;

public class EmbeddedConfiguration {
	private CopierType type;
	private AuthenticationOption authOption;
	private PromptSettings promptSettings;
	/**
	 * releaseAuto and requiresPassword default to false until their setters are called.
	 */
	private boolean releaseAuto;

	/**
	 * Both lists start empty rather than null, and the getters return the live lists, so adding to
	 * a returned list changes this object.
	 */
	private List activities = new ArrayList();
	private List supportedRestrictions = new ArrayList();
	private boolean requiresPassword;
	/**
	 * Stored as a single String; this class does not split or check it.
	 */
	private String domains;
		
	public CopierType getType() {
		return type;
	}

	public void setType(CopierType type) {
		this.type = type;
	}

	public AuthenticationOption getAuthOption() {
		return authOption;
	}

	public void setAuthOption(AuthenticationOption authOption) {
		this.authOption = authOption;
	}

	public PromptSettings getPromptSettings() {
		return promptSettings;
	}

	public void setPromptSettings(PromptSettings promptSettings) {
		this.promptSettings = promptSettings;
	}

	public boolean isReleaseAuto() {
		return releaseAuto;
	}

	public void setReleaseAuto(boolean releaseAuto) {
		this.releaseAuto = releaseAuto;
	}

	public List getActivities() {
		return activities;
	}

	public void setActivities(List activities) {
		this.activities = activities;
	}

	public List getSupportedRestrictions() {
		return supportedRestrictions;
	}

	public void setSupportedRestrictions(List supportedRestrictions) {
		this.supportedRestrictions = supportedRestrictions;
	}

	public boolean isRequiresPassword() {
		return requiresPassword;
	}

	public void setRequiresPassword(boolean requiresPassword) {
		this.requiresPassword = requiresPassword;
	}

	public String getDomains() {
		return domains;
	}

	public void setDomains(String domains) {
		this.domains = domains;
	}

	
	
	
}
