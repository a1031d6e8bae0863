/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.auth.external): a printed page.
 */
package jp.co.ricoh.dsdk.auth.external;

/**
 * A printed page: paper size id and colour mode.
 */
public class DetectionPrinterEvent extends DetectionEvent {

	private final int paperSize;
	private final ColorModeName colorMode;

	/**
	 * Creates the event of a printed page.
	 */
	public DetectionPrinterEvent(int paperSize, ColorModeName colorMode) {
		this.paperSize = paperSize;
		this.colorMode = colorMode;
	}

	/**
	 * @return the paper size id
	 */
	public int getPaperSize() {
		return paperSize;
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
		return "print paper " + paperSize + " " + colorMode;
	}
}
