/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.auth): the functions a logged-in user may use.
 */
package jp.co.ricoh.dsdk.auth;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

/**
 * The function permissions of a user: copy, print, scan, fax.
 */
public class Credential {

	private final List permissions = new ArrayList();

	/**
	 * Allows a function.
	 */
	public void addFunctionPermissions(Permission permission) {
		permissions.add(permission);
	}

	/**
	 * @return the permissions, as Type NAME
	 */
	public String toString() {
		StringBuffer text = new StringBuffer("Credential [");
		for (int i = 0; i < permissions.size(); i++) {
			Permission permission = (Permission) permissions.get(i);
			String type = permission.getClass().getName();
			if (i > 0) {
				text.append(", ");
			}
			text.append(type.substring(type.lastIndexOf('.') + 1)).append(' ').append(permission.getName());
		}
		return text.append(']').toString();
	}
}
