/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.panel): an image read from a bitmap file. Its size
 * comes from the bitmap's header; the host has no screen, so painting draws nothing.
 */
package jp.co.ricoh.dsdk.panel;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * An image of the panel, loaded from a BMP file.
 */
public class ImageIcon {

	private static final int HEADER_SIZE = 26;

	private final int width;
	private final int height;

	/**
	 * Loads the bitmap at the URL.
	 */
	public ImageIcon(URL url) throws ImageIconAppendException {
		if (url == null) {
			throw new ImageIconAppendException("No image");
		}
		byte[] header = new byte[HEADER_SIZE];
		try {
			InputStream in = url.openStream();
			try {
				int read = 0;
				while (read < HEADER_SIZE) {
					int count = in.read(header, read, HEADER_SIZE - read);
					if (count < 0) {
						break;
					}
					read += count;
				}
				if (read < HEADER_SIZE || header[0] != 'B' || header[1] != 'M') {
					throw new ImageIconAppendException("Not a bitmap: " + url);
				}
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new ImageIconAppendException("Cannot read " + url + ": " + e.getMessage());
		}
		width = readInt(header, 18);
		height = Math.abs(readInt(header, 22));
	}

	private static int readInt(byte[] bytes, int offset) {
		return (bytes[offset] & 0xFF) | (bytes[offset + 1] & 0xFF) << 8
				| (bytes[offset + 2] & 0xFF) << 16 | bytes[offset + 3] << 24;
	}

	/**
	 * @return the width in pixels
	 */
	public int getWidth() {
		return width;
	}

	/**
	 * @return the height in pixels
	 */
	public int getHeight() {
		return height;
	}

	/**
	 * Paints the image on the component at x, y.
	 */
	public void paintIcon(Component component, int x, int y) {
		paintIcon(component, x, y, new ImageAttribute());
	}

	/**
	 * Paints the image on the component at x, y, scaled and rotated as the attribute says.
	 */
	public void paintIcon(Component component, int x, int y, ImageAttribute attribute) {
	}
}
