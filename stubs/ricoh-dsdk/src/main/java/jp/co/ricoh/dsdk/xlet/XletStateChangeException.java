/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.xlet): an application refused a change of state.
 */
package jp.co.ricoh.dsdk.xlet;

/**
 * Thrown by an application that cannot change to the state asked for.
 */
public class XletStateChangeException extends Exception {

	private static final long serialVersionUID = 1L;
}
