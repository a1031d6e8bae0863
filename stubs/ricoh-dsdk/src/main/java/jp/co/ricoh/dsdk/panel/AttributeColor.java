/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.panel): the colours of a component.
 */
package jp.co.ricoh.dsdk.panel;

import java.util.HashMap;
import java.util.Map;

/**
 * The foreground and background colours of a component.
 */
public class AttributeColor {

	private final Map colors = new HashMap();

	/**
	 * Sets the colour of a part: foreground or background.
	 */
	public void setColor(Attribute attribute, Color color) {
		colors.put(attribute, color);
	}

	/**
	 * A coloured part of a component.
	 */
	public static final class Attribute {

		/** The foreground. */
		public static final Attribute FG = new Attribute();
		/** The background. */
		public static final Attribute BG = new Attribute();

		private Attribute() {
		}
	}
}
