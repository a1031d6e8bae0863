/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.panel): how a text is aligned.
 */
package jp.co.ricoh.dsdk.panel;

/**
 * Left or centred text.
 */
public final class HorizontalAlignment {

	/** Aligned left. */
	public static final HorizontalAlignment LEFT = new HorizontalAlignment();
	/** Centred. */
	public static final HorizontalAlignment CENTER = new HorizontalAlignment();

	private HorizontalAlignment() {
	}
}
