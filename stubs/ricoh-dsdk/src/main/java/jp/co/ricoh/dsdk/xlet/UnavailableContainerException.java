/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.xlet): the application has no container.
 */
package jp.co.ricoh.dsdk.xlet;

/**
 * Thrown when the application's container cannot be had.
 */
public class UnavailableContainerException extends Exception {

	private static final long serialVersionUID = 1L;
}
