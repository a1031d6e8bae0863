/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.auth.external): the colour mode of a page.
 */
package jp.co.ricoh.dsdk.auth.external;

/**
 * Black and white or full colour.
 */
public final class ColorModeName {

	/** Black and white. */
	public static final ColorModeName CHARGE_BLACK = new ColorModeName("CHARGE_BLACK");
	/** Full colour. */
	public static final ColorModeName CHARGE_FULLCOLOR = new ColorModeName("CHARGE_FULLCOLOR");

	private final String name;

	private ColorModeName(String name) {
		this.name = name;
	}

	/**
	 * @return the name of the mode
	 */
	public String toString() {
		return name;
	}
}
