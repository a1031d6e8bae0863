/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.panel): a text shown on the panel, looked up by key
 * in the application's message file.
 */
package jp.co.ricoh.dsdk.panel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * A panel text: the message of its key in /messages.properties, or the key itself when the file
 * has no such key. addReplace fills the %NAME% placeholders.
 */
public class Text {

	private static Properties messages;

	private final String key;
	private final List replacements = new ArrayList();

	/**
	 * Creates the text of a message key.
	 */
	public Text(String key) {
		this.key = key;
	}

	/**
	 * Puts the value in place of %NAME% in the text.
	 */
	public void addReplace(String name, String value) {
		replacements.add(new String[] { "%" + name + "%", String.valueOf(value) });
	}

	/**
	 * @return the text as shown on the panel
	 */
	public String toString() {
		if (key == null) {
			return "";
		}
		String text = getMessages().getProperty(key, key);
		for (int i = 0; i < replacements.size(); i++) {
			String[] replacement = (String[]) replacements.get(i);
			text = text.replace(replacement[0], replacement[1]);
		}
		return text;
	}

	private static synchronized Properties getMessages() {
		if (messages == null) {
			messages = new Properties();
			InputStream in = Text.class.getResourceAsStream("/messages.properties");
			if (in != null) {
				try {
					messages.load(in);
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return messages;
	}
}
