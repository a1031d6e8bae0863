/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.panel.event): listener of keys.
 */
package jp.co.ricoh.dsdk.panel.event;

/**
 * Told of the keys pressed and released.
 */
public interface KeyListener {

	/**
	 * Called when a key is pressed.
	 */
	void keyPressed(KeyEvent event);

	/**
	 * Called when a key is released.
	 */
	void keyReleased(KeyEvent event);

	/**
	 * Called when a key is typed; the panel's hard keys are pressed and released only.
	 */
	void keyTyped(KeyEvent event);
}
