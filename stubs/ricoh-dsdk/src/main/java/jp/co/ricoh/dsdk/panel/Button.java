/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.panel): a button of the panel. A press runs its
 * action listeners in the order they were added.
 */
package jp.co.ricoh.dsdk.panel;

import java.util.ArrayList;
import java.util.List;

import jp.co.ricoh.dsdk.panel.event.ActionEvent;
import jp.co.ricoh.dsdk.panel.event.ActionListener;

/**
 * A button with a label (a literal string or a Text), an icon and an action command, which
 * defaults to the label.
 */
public class Button extends Component {

	private Object label;
	private Object icon;
	private String actionCommand;
	private final List actionListeners = new ArrayList();
	private boolean wink;
	private Shape shape;
	private AttributeType attributeType = AttributeType.NONE;

	/** A button without label. */
	public Button() {
	}

	/** A button showing an attribute icon. */
	public Button(AttributeIcon icon) {
		this.icon = icon;
	}

	/** A button showing an image. */
	public Button(ImageIcon icon) {
		this.icon = icon;
	}

	/** A button with a literal label and an attribute icon. */
	public Button(String label, AttributeIcon icon) {
		this.label = label;
		this.icon = icon;
	}

	/** A button with a literal label and an image. */
	public Button(String label, ImageIcon icon) {
		this.label = label;
		this.icon = icon;
	}

	/** A button with a literal label. */
	public Button(String label) {
		this.label = label;
	}

	/** A button with a text label and an attribute icon. */
	public Button(Text label, AttributeIcon icon) {
		this.label = label;
		this.icon = icon;
	}

	/** A button with a text label and an image. */
	public Button(Text label, ImageIcon icon) {
		this.label = label;
		this.icon = icon;
	}

	/** A button with a text label. */
	public Button(Text label) {
		this.label = label;
	}

	/**
	 * Sets a literal label.
	 */
	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * @return the label as shown, "" when there is none
	 */
	public String getLabel() {
		return label == null ? "" : label.toString();
	}

	/**
	 * Sets the image shown on the button.
	 */
	public void setIcon(ImageIcon icon) {
		this.icon = icon;
	}

	/**
	 * Sets the command named in the action events.
	 */
	public void setActionCommand(String actionCommand) {
		this.actionCommand = actionCommand;
	}

	/**
	 * @return the action command, or the label when none was set
	 */
	public String getActionCommand() {
		return actionCommand == null ? getLabel() : actionCommand;
	}

	/**
	 * Adds a listener of the presses.
	 */
	public void addActionListener(ActionListener listener) {
		synchronized (actionListeners) {
			actionListeners.add(listener);
		}
	}

	/**
	 * Presses the button: its listeners run in the order added.
	 */
	public void press() {
		Object[] listeners;
		synchronized (actionListeners) {
			listeners = actionListeners.toArray();
		}
		ActionEvent event = new ActionEvent(this);
		for (int i = 0; i < listeners.length; i++) {
			((ActionListener) listeners[i]).actionPerformed(event);
		}
	}

	/**
	 * Lets the button blink when pressed.
	 */
	public void setWink(boolean wink) {
		this.wink = wink;
	}

	/**
	 * Sets the outline of the button.
	 */
	public void setShape(Shape shape) {
		this.shape = shape;
	}

	/**
	 * Sets how the button is drawn: normal, inverse or gray.
	 */
	public void setAttributeType(AttributeType attributeType) {
		this.attributeType = attributeType;
	}

	/**
	 * @return how the button is drawn, NONE at first
	 */
	public AttributeType getAttributeType() {
		return attributeType;
	}

	/**
	 * The outline of a button.
	 */
	public static final class Shape {

		/** Square outline. */
		public static final Shape NMLB4 = new Shape();
		/** Inverse black and white. */
		public static final Shape BGW_INV = new Shape();
		/** Red rounded. */
		public static final Shape COL_NML_SYK = new Shape();
		/** Green rounded. */
		public static final Shape COL_NML_CCK = new Shape();
		/** Blue square. */
		public static final Shape COL_XB_C_02B = new Shape();
		/** Red square. */
		public static final Shape COL_XB_C_03B = new Shape();
		/** Green square. */
		public static final Shape COL_XB_C_04B = new Shape();
		/** Image button. */
		public static final Shape COL_XFAX_01B = new Shape();

		private Shape() {
		}
	}
}
