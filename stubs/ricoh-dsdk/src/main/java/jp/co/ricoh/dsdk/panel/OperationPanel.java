/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.panel): the operation panel's hard keys.
 */
package jp.co.ricoh.dsdk.panel;

import java.util.ArrayList;
import java.util.List;

import jp.co.ricoh.dsdk.panel.event.KeyEvent;
import jp.co.ricoh.dsdk.panel.event.KeyListener;

/**
 * The operation panel: tells its key listeners about every hard key pressed.
 */
public class OperationPanel {

	private static final OperationPanel instance = new OperationPanel();

	private final List keyListeners = new ArrayList();

	private OperationPanel() {
	}

	/**
	 * @return the operation panel
	 */
	public static OperationPanel getInstance() {
		return instance;
	}

	/**
	 * Adds a listener of all hard keys.
	 */
	public void addKeyListener(KeyListener listener) {
		synchronized (keyListeners) {
			keyListeners.add(listener);
		}
	}

	/**
	 * Presses and releases a hard key for the panel's key listeners, in the order added.
	 */
	public void fireKey(int keyCode) {
		Object[] listeners;
		synchronized (keyListeners) {
			listeners = keyListeners.toArray();
		}
		deliverKey(this, keyCode, listeners, true);
	}

	static void deliverKey(Object source, int keyCode, Object[] listeners, boolean release) {
		KeyEvent event = new KeyEvent(source, keyCode);
		for (int i = 0; i < listeners.length; i++) {
			((KeyListener) listeners[i]).keyPressed(event);
		}
		if (release) {
			for (int i = 0; i < listeners.length; i++) {
				((KeyListener) listeners[i]).keyReleased(event);
			}
		}
	}
}
