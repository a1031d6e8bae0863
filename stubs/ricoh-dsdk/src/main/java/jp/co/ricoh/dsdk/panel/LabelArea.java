/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.panel): several lines of text on the panel.
 */
package jp.co.ricoh.dsdk.panel;

import java.util.ArrayList;
import java.util.List;

/**
 * A text area showing its texts one a line.
 */
public class LabelArea extends Component {

	private final List texts = new ArrayList();

	/**
	 * Adds a line.
	 */
	public void addText(Text text) {
		texts.add(text);
	}

	/**
	 * @return the lines as shown
	 */
	public String[] getLines() {
		String[] lines = new String[texts.size()];
		for (int i = 0; i < lines.length; i++) {
			lines[i] = String.valueOf(texts.get(i));
		}
		return lines;
	}
}
