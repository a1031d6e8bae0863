/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.auth): permission to print, in one colour mode or all.
 */
package jp.co.ricoh.dsdk.auth;

import java.security.BasicPermission;

/**
 * Permission to print, in one colour mode or all.
 */
public class PrintPermission extends BasicPermission {

	private static final long serialVersionUID = 1L;

	/**
	 * Allows the mode named, e.g. MONOCHRO_PRINT; ALL_PRINT for every mode.
	 */
	public PrintPermission(String mode) {
		super(mode);
	}
}
