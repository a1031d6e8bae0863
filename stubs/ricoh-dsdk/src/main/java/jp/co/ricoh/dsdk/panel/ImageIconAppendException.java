/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.panel): an image could not be loaded.
 */
package jp.co.ricoh.dsdk.panel;

/**
 * Thrown when an image cannot be loaded.
 */
public class ImageIconAppendException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Creates the exception with a message.
	 */
	public ImageIconAppendException(String message) {
		super(message);
	}
}
