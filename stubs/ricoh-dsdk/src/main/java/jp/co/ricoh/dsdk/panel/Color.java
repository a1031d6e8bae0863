/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.panel): a colour.
 */
package jp.co.ricoh.dsdk.panel;

/**
 * A colour by its red, green and blue parts (0-255).
 */
public class Color {

	/** White. */
	public static final Color WHITE = new Color(255, 255, 255);
	/** Red. */
	public static final Color RED = new Color(255, 0, 0);
	/** Black. */
	public static final Color BLACK = new Color(0, 0, 0);

	private final int red;
	private final int green;
	private final int blue;

	/**
	 * Creates the colour.
	 */
	public Color(int red, int green, int blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	/**
	 * @return the colour as rgb(r,g,b)
	 */
	public String toString() {
		return "rgb(" + red + "," + green + "," + blue + ")";
	}
}
