/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.panel): the keyboard could not be opened.
 */
package jp.co.ricoh.dsdk.panel;

/**
 * Thrown when the soft keyboard cannot be opened.
 */
public class SoftKeyboardOpenException extends Exception {

	private static final long serialVersionUID = 1L;
}
