/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.auth.external): the device's usage detection. The
 * host runner delivers one event per page; listeners get them in the order they were added.
 */
package jp.co.ricoh.dsdk.auth.external;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners of the device's copy, print, scan and fax pages.
 */
public class DetectionSystem {

	private static final List listeners = new ArrayList();

	private DetectionSystem() {
	}

	/**
	 * Adds a listener.
	 * @return false if it was already listening
	 */
	public static synchronized boolean addDetectionEventListener(DetectionEventListener listener) {
		if (listeners.contains(listener)) {
			return false;
		}
		return listeners.add(listener);
	}

	/**
	 * Removes a listener.
	 * @return false if it was not listening
	 */
	public static synchronized boolean removeDetectionEventListener(DetectionEventListener listener) {
		return listeners.remove(listener);
	}

	/**
	 * Delivers an event to the listeners.
	 */
	public static void deliver(DetectionEvent event) {
		Object[] current;
		synchronized (DetectionSystem.class) {
			current = listeners.toArray();
		}
		for (int i = 0; i < current.length; i++) {
			((DetectionEventListener) current[i]).receive(event);
		}
	}
}
