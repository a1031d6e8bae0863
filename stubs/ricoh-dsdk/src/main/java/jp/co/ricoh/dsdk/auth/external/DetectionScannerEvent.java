/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.auth.external): a scanned page.
 */
package jp.co.ricoh.dsdk.auth.external;

/**
 * A scanned page and its colour mode.
 */
public class DetectionScannerEvent extends DetectionEvent {

	private final ColorModeName colorMode;

	/**
	 * Creates the event of a scanned page.
	 */
	public DetectionScannerEvent(ColorModeName colorMode) {
		this.colorMode = colorMode;
	}

	/**
	 * @return the colour mode
	 */
	public ColorModeName getColorMode() {
		return colorMode;
	}

	/**
	 * @return the event as text
	 */
	public String toString() {
		return "scan " + colorMode;
	}
}
