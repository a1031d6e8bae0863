/*
 * Converts layout coordinates written for one reference panel, HVGA or WVGA, into the panel size
 * that PanelUtil currently reports. The public methods pick a private ratio function by panel
 * type. They return the value unchanged on the reference panel or on an unrecognised one. WVGA to
 * uWVGA goes through HVGA in two steps. Every result is truncated to int.
 */
package com.rennefen.ricoh.ui.util;

/**
 * Class to assist in scaling coordinates of UI elements based on the panel size.
 */
public class CoordinateScaling {

	private static int scaleXHvgaToUwvga(int x) {

		// Three quarters, computed in float and then truncated: 100 gives 75 and 10 gives 7.
		return (int) ((3 * x) / 4.0f);
	}

	private static int scaleYHvgaToUwvga(int y) {

		// Adds 13 percent with integer arithmetic: 100 gives 113 and 10 gives 11.
		return y + ((y * 13) / 100);
	}

	private static int scaleXHvgaToWvga(int x) {

		return (int) (x * 1.25f);
	}

	private static int scaleYHvgaToWvga(int y) {

		return (y * 2);
	}

	private static int scaleXWvgaToHvga(int x) {

		// The division is integer, so 4x/5 truncates: 10 gives 8 and 7 gives 5.
		return (4 * x) / 5;
	}

	private static int scaleYWvgaToHvga(int y) {

		return y / 2;
	}

	private static int scaleXWvgaToUwvga(int x) {

		// Two truncating steps in a row, so 800 becomes 640 and then 480.
		return scaleXHvgaToUwvga(scaleXWvgaToHvga(x));
	}

	private static int scaleYWvgaToUwvga(int y) {

		return scaleYHvgaToUwvga(scaleYWvgaToHvga(y));
	}

	// Scale Base Wvga %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%

	public static int scaleYBaseWvga(int y) {

		int toReturn = y;

		// uWVGA is tested first, and a WVGA/SVGA panel keeps the value as given.
		if (PanelUtil.isUWvga()) {
			toReturn = scaleYWvgaToUwvga(y);
		} else if (PanelUtil.isHvga()) {
			toReturn = scaleYWvgaToHvga(y);
		}

		return toReturn;
	}

	public static int scaleXBaseWvga(int x) {

		int toReturn = x;
		if (PanelUtil.isUWvga()) {
			toReturn = scaleXWvgaToUwvga(x);
		} else if (PanelUtil.isHvga()) {
			toReturn = scaleXWvgaToHvga(x);
		}

		return toReturn;
	}

	// Scale Base Hvga %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%

	public static int scaleXBaseHvga(int x) {

		int toReturn = x;

		if (PanelUtil.isWvga()) {
			toReturn = scaleXHvgaToWvga(x);
		} else if (PanelUtil.isUWvga()) {
			toReturn = scaleXHvgaToUwvga(x);
		}

		return toReturn;
	}

	public static int scaleYBaseHvga(int y) {

		int toReturn = y;
		if (PanelUtil.isWvga()) {
			toReturn = scaleYHvgaToWvga(y);
		} else if (PanelUtil.isUWvga()) {
			toReturn = scaleYHvgaToUwvga(y);
		}

		return toReturn;
	}

}
