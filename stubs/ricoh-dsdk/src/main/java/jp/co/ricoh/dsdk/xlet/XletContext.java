/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.xlet): what the device gives a running application.
 */
package jp.co.ricoh.dsdk.xlet;

import jp.co.ricoh.dsdk.panel.Container;

/**
 * The context of an application: its properties and its place on the panel.
 */
public interface XletContext {

	/**
	 * @param key "jp.co.ricoh.dsdk.xlet.args" (String[]) or "jp.co.ricoh.dsdk.xlet.threadGroup"
	 * @return the property's value, or null
	 */
	Object getXletProperty(String key);

	/**
	 * @return the application's container, inside the panel's root frame
	 */
	Container getContainer() throws UnavailableContainerException;

	/**
	 * Tells the device that the application has paused itself.
	 */
	void notifyPaused();
}
