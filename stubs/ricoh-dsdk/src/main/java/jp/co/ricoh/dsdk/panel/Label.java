/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.panel): a one-line text on the panel.
 */
package jp.co.ricoh.dsdk.panel;

/**
 * A label showing a Text or a literal string.
 */
public class Label extends Component {

	private Object text;
	private HorizontalAlignment horizontalAlignment = HorizontalAlignment.LEFT;

	/**
	 * Creates a label showing the text.
	 */
	public Label(Text text) {
		this.text = text;
	}

	/**
	 * Shows the text.
	 */
	public void setText(Text text) {
		this.text = text;
	}

	/**
	 * Shows the literal string.
	 */
	public void setText(String text) {
		this.text = text;
	}

	/**
	 * @return the text as shown, "" when there is none
	 */
	public String getText() {
		return text == null ? "" : text.toString();
	}

	/**
	 * Sets how the text is aligned in the label.
	 */
	public void setHorizontalAlignment(HorizontalAlignment horizontalAlignment) {
		this.horizontalAlignment = horizontalAlignment;
	}
}
