/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.auth.external): a copied page.
 */
package jp.co.ricoh.dsdk.auth.external;

/**
 * A copied page: paper size id, colour mode and duplex mode.
 */
public class DetectionCopyEvent extends DetectionEvent {

	private final int paperSize;
	private final ColorModeName colorMode;
	private final DuplexModeName duplexMode;

	/**
	 * Creates the event of a copied page.
	 */
	public DetectionCopyEvent(int paperSize, ColorModeName colorMode, DuplexModeName duplexMode) {
		this.paperSize = paperSize;
		this.colorMode = colorMode;
		this.duplexMode = duplexMode;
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
	 * @return the duplex mode
	 */
	public DuplexModeName getDuplexMode() {
		return duplexMode;
	}

	/**
	 * @return the event as text
	 */
	public String toString() {
		return "copy paper " + paperSize + " " + colorMode + " " + duplexMode;
	}
}
