/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.panel): the on-screen keyboard. When the user
 * finishes typing, it reports key code 250 to its key listeners, which then read its text.
 */
package jp.co.ricoh.dsdk.panel;

import java.util.ArrayList;
import java.util.List;

import jp.co.ricoh.dsdk.panel.event.KeyListener;

/**
 * A keyboard shown over a window; one is open at a time.
 */
public class SoftKeyboard {

	private static final int FINISHED_KEY_CODE = 250;

	private static SoftKeyboard openKeyboard;

	private final Window owner;
	private final Text title;
	private final List keyListeners = new ArrayList();
	private boolean password;
	private String echo = "";
	private String strdata = "";

	/**
	 * Creates a keyboard over the window, with a title.
	 */
	public SoftKeyboard(Window owner, Text title) {
		this.owner = owner;
		this.title = title;
	}

	/**
	 * Masks what is typed, or not.
	 */
	public void setPassword(boolean password) {
		this.password = password;
	}

	/**
	 * Sets the text the keyboard starts with.
	 */
	public void setEcho(String echo) {
		this.echo = echo;
	}

	/**
	 * Adds a listener of the keyboard's keys.
	 */
	public void addKeyListener(KeyListener listener) {
		keyListeners.add(listener);
	}

	/**
	 * Opens the keyboard; it takes the place of one still open.
	 */
	public void show() throws SoftKeyboardOpenException {
		synchronized (SoftKeyboard.class) {
			openKeyboard = this;
		}
	}

	/**
	 * @return the text typed
	 */
	public String getStrdata() {
		return strdata;
	}

	/**
	 * Finishes typing with the text: closes the keyboard and reports key code 250.
	 */
	public void finish(String text) {
		synchronized (SoftKeyboard.class) {
			if (openKeyboard == this) {
				openKeyboard = null;
			}
		}
		strdata = text;
		OperationPanel.deliverKey(this, FINISHED_KEY_CODE, keyListeners.toArray(), false);
	}

	/**
	 * @return the open keyboard, or null; a keyboard closes with its window
	 */
	public static synchronized SoftKeyboard getOpenKeyboard() {
		if (openKeyboard != null && openKeyboard.owner.isDisposed()) {
			openKeyboard = null;
		}
		return openKeyboard;
	}

	/**
	 * @return the title and the starting text, masked for a password
	 */
	public String toString() {
		String shown = password ? echo.replaceAll(".", "*") : echo;
		return title + " [" + shown + "]";
	}
}
