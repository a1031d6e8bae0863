/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.auth.external): a faxed page.
 */
package jp.co.ricoh.dsdk.auth.external;

/**
 * A page sent by fax.
 */
public class DetectionFaxSendEvent extends DetectionEvent {

	/**
	 * @return the event as text
	 */
	public String toString() {
		return "fax";
	}
}
