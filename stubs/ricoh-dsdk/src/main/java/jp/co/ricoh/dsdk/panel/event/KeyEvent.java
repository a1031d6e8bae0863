/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.panel.event): a key of the panel or of the soft
 * keyboard.
 */
package jp.co.ricoh.dsdk.panel.event;

import java.util.EventObject;

/**
 * Tells which key was pressed: 0-9 are the digit keys, 88 the logout key, 250 the end of typing
 * on the soft keyboard.
 */
public class KeyEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private final int keyCode;

	/**
	 * Creates the event of a key of the source.
	 */
	public KeyEvent(Object source, int keyCode) {
		super(source);
		this.keyCode = keyCode;
	}

	/**
	 * @return the key code
	 */
	public int getKeyCode() {
		return keyCode;
	}
}
