/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.auth.external): listener of the device's usage.
 */
package jp.co.ricoh.dsdk.auth.external;

/**
 * Told of each page the device copies, prints, scans or faxes.
 */
public interface DetectionEventListener {

	/**
	 * Called for each detected page.
	 */
	void receive(DetectionEvent event);
}
