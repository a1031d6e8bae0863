/*
 * Exposes a BasicRules object through getBasicRules, which Activity uses to pass its pricing in
 * both directions.
 */
package com.rennefen.models;

import java.util.Date;

/**
 * Get access to basic rules fields.
 */
public class BasicRulesOwner {

	private Date dateModified;
	private String userModified;

	public BasicRules getBasicRules() {
		return null;
	}
}
