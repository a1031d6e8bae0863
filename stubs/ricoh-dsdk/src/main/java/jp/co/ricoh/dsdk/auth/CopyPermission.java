/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.auth): permission to copy, in one colour mode or all.
 */
package jp.co.ricoh.dsdk.auth;

import java.security.BasicPermission;

/**
 * Permission to copy, in one colour mode or all.
 */
public class CopyPermission extends BasicPermission {

	private static final long serialVersionUID = 1L;

	/**
	 * Allows the mode named, e.g. MONOCHRO_COPY; ALL_COPY for every mode.
	 */
	public CopyPermission(String mode) {
		super(mode);
	}
}
