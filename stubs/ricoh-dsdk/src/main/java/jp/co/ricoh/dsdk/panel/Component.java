/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.panel): a part of the operation panel's screen.
 * It keeps its bounds, visibility, enabled state, font and colours; the host has no screen, so
 * nothing is drawn.
 */
package jp.co.ricoh.dsdk.panel;

/**
 * A component of the operation panel.
 */
public class Component {

	private Container parent;
	private int x;
	private int y;
	private int width;
	private int height;
	private boolean visible = true;
	private boolean enabled = true;
	private Font font;
	private AttributeColor attributeColor;

	/**
	 * Moves and sizes the component.
	 */
	public void setBounds(int x, int y, int width, int height) {
		setLocation(x, y);
		setSize(width, height);
	}

	/**
	 * Moves the component.
	 */
	public void setLocation(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Sizes the component.
	 */
	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * @return the width in pixels
	 */
	public int getWidth() {
		return width;
	}

	/**
	 * @return the height in pixels
	 */
	public int getHeight() {
		return height;
	}

	/**
	 * Shows or hides the component.
	 */
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/**
	 * @return true when the component is shown
	 */
	public boolean isVisible() {
		return visible;
	}

	/**
	 * Lets the component take presses, or not.
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * @return true when the component takes presses
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * @return the container holding this component, or null
	 */
	public Container getParent() {
		return parent;
	}

	void setParent(Container parent) {
		this.parent = parent;
	}

	/**
	 * Sets the font of the component's text.
	 */
	public void setFont(Font font) {
		this.font = font;
	}

	/**
	 * Sets the foreground and background colours.
	 */
	public void setAttributeColor(AttributeColor attributeColor) {
		this.attributeColor = attributeColor;
	}

	/**
	 * Asks for the component to be drawn again; the host has no screen to draw on.
	 */
	public void repaint() {
	}

	/**
	 * Marks the component's layout as out of date; the host has no layout to redo.
	 */
	public void invalidate() {
	}
}
