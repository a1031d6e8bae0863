/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.panel): the root container of the operation panel.
 */
package jp.co.ricoh.dsdk.panel;

/**
 * The root of the panel's components; windows are owned by it.
 */
public class Frame extends Container {

	/**
	 * Disposes the windows this frame owns.
	 */
	public void dispose() {
		Component[] components = getComponents();
		for (int i = 0; i < components.length; i++) {
			if (components[i] instanceof Window) {
				((Window) components[i]).dispose();
			}
		}
	}
}
