/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.panel): how a component is drawn.
 */
package jp.co.ricoh.dsdk.panel;

/**
 * Normal, inverse or grayed-out drawing.
 */
public final class AttributeType {

	/** Drawn normally. */
	public static final AttributeType NONE = new AttributeType();
	/** Drawn inverse (highlighted). */
	public static final AttributeType INVERSE = new AttributeType();
	/** Grayed out. */
	public static final AttributeType GRAY = new AttributeType();

	private AttributeType() {
	}
}
