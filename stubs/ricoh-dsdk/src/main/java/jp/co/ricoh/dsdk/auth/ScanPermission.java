/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.auth): permission to scan.
 */
package jp.co.ricoh.dsdk.auth;

import java.security.BasicPermission;

/**
 * Permission to scan.
 */
public class ScanPermission extends BasicPermission {

	private static final long serialVersionUID = 1L;

	/**
	 * Allows the function.
	 */
	public ScanPermission() {
		super("SCAN");
	}
}
