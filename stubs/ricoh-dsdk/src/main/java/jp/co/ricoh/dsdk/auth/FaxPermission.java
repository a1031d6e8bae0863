/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.auth): permission to send faxes.
 */
package jp.co.ricoh.dsdk.auth;

import java.security.BasicPermission;

/**
 * Permission to send faxes.
 */
public class FaxPermission extends BasicPermission {

	private static final long serialVersionUID = 1L;

	/**
	 * Allows the function.
	 */
	public FaxPermission() {
		super("FAX");
	}
}
