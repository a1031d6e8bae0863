/*
 * Fixed set of three truncation lengths for StyleFactory.truncateLabelText, which compares them by
 * identity; the private constructor keeps SHORT, REGULAR and LONG the only instances.
 */
package com.rennefen.ricoh.ui.util;

/**
 * The Class TruncationType.
 */
public final class TruncationType {
	
	/** The Constant SHORT. */
	public static final TruncationType SHORT = new TruncationType(0);
	
	/** The Constant REGULAR. */
	public static final TruncationType REGULAR = new TruncationType(1);
	
	/** The Constant LONG. */
	public static final TruncationType LONG = new TruncationType(2);

	/** The type. */
	private int type;

	/**
	 * Instantiates a new truncation type.
	 * 
	 * @param type
	 *            the type
	 */
	private TruncationType(int type) {
		this.type = type;
	}

}
