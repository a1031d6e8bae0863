/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.panel): the panel's font sizes.
 */
package jp.co.ricoh.dsdk.panel;

/**
 * A font of the panel, by pixel size.
 */
public final class Font {

	/** 12 pixels. */
	public static final Font F12 = new Font();
	/** 16 pixels. */
	public static final Font F16 = new Font();
	/** 24 pixels. */
	public static final Font F24 = new Font();

	private Font() {
	}
}
