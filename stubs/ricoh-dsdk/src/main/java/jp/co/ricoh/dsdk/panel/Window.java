/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.panel): a window of the operation panel. Windows
 * are kept in the order they were shown (top-most last) so the host can tell what is on screen.
 */
package jp.co.ricoh.dsdk.panel;

import java.util.ArrayList;
import java.util.List;

import jp.co.ricoh.dsdk.panel.event.KeyListener;

/**
 * A window; its owner frame is its parent. Hidden until shown.
 */
public class Window extends Container {

	private static final List shownWindows = new ArrayList();

	private final List keyListeners = new ArrayList();
	private boolean disposed;

	/**
	 * Creates a hidden window owned by the frame.
	 */
	public Window(Frame owner) {
		this();
		owner.add(this);
	}

	Window() {
		setVisible(false);
	}

	/**
	 * Shows the window on top of the others.
	 */
	public void show() {
		synchronized (shownWindows) {
			shownWindows.remove(this);
			shownWindows.add(this);
		}
		setVisible(true);
	}

	/**
	 * Takes the window off the screen for good.
	 */
	public void dispose() {
		disposed = true;
		setVisible(false);
		synchronized (shownWindows) {
			shownWindows.remove(this);
		}
	}

	boolean isDisposed() {
		return disposed;
	}

	/**
	 * Adds a listener of the hard keys pressed while this window is on top.
	 */
	public void addKeyListener(KeyListener listener) {
		synchronized (keyListeners) {
			keyListeners.add(listener);
		}
	}

	/**
	 * Presses and releases a hard key for this window's key listeners, in the order added.
	 */
	public void fireKey(int keyCode) {
		Object[] listeners;
		synchronized (keyListeners) {
			listeners = keyListeners.toArray();
		}
		OperationPanel.deliverKey(this, keyCode, listeners, true);
	}

	/**
	 * @return the visible windows, top-most last
	 */
	public static Window[] getVisibleWindows() {
		List visible = new ArrayList();
		synchronized (shownWindows) {
			for (int i = 0; i < shownWindows.size(); i++) {
				Window window = (Window) shownWindows.get(i);
				if (window.isVisible()) {
					visible.add(window);
				}
			}
		}
		return (Window[]) visible.toArray(new Window[visible.size()]);
	}
}
