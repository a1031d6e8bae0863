/*
 * Reads the dsdk.panel.panelsize system property on every call and compares it with fixed names to
 * tell which panel size is in use.
 */
package com.rennefen.ricoh.ui.util;

/**
 * Utility class for working with soft panel sizes.
 */
public class PanelUtil {

	private static final String WVGA = "WVGA";
	private static final String uWVGA = "uWVGA";
	private static final String SVGA = "SVGA";
	private static final String HVGA = "HVGA";

	/**
	 * Check for SVGA/WVGA. Return true if either SVGA or WVGA is the panel size property.
	 * 
	 * @return true, if is wvga
	 */
	public static boolean isWvga() {
		String panelSize = System.getProperty("dsdk.panel.panelsize");
		// SVGA counts as WVGA here, so SVGA panels get WVGA scaling, fonts and shapes; if the
		// property is missing, all three checks return false.
		return WVGA.equals(panelSize) || SVGA.equals(panelSize);
	}

	/**
	 * Checks for uWVGA.
	 * 
	 * @return true, if is u wvga
	 */
	public static boolean isUWvga() {
		String panelSize = System.getProperty("dsdk.panel.panelsize");
		return uWVGA.equals(panelSize);
	}

	/**
	 * Checks for HVGA.
	 * 
	 * @return true, if is hvga
	 */
	public static boolean isHvga() {
		String panelSize = System.getProperty("dsdk.panel.panelsize");
		return HVGA.equals(panelSize);
	}

}
