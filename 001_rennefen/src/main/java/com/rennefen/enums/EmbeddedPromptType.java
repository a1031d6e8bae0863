/*
 * Three singleton prompt kinds, created once as constants; the private constructor allows no
 * others, so each kind is a single object and identity comparison tells them apart.
 */
package com.rennefen.enums;

import java.io.Serializable;

/**
 * Kinds of prompt shown before a copy job. Callers compare with ==.
 */
public final class EmbeddedPromptType implements Serializable {

	/**
	 * Kept fixed so that streams written earlier still deserialize.
	 */
	private static final long serialVersionUID = 4405927312380466913L;

	public static final EmbeddedPromptType CUSTOM_FIELD = new EmbeddedPromptType("CustomField");
	public static final EmbeddedPromptType COMMENTS = new EmbeddedPromptType("Comments");
	public static final EmbeddedPromptType SUMMARY = new EmbeddedPromptType("Summary");

	/**
	 * Read only by toString.
	 */
	private final String name;

	private EmbeddedPromptType(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "EmbeddedPromptType [type=" + name + "]";
	}
}
