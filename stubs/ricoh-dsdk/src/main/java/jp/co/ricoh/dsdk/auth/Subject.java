/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.auth): the user logged into the device.
 */
package jp.co.ricoh.dsdk.auth;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Who is logged in (principals) and what they may do (public credentials).
 */
public class Subject {

	private final Set principals = new LinkedHashSet();
	private final Set publicCredentials = new LinkedHashSet();

	/**
	 * @return the principals, to be changed in place
	 */
	public Set getPrincipals() {
		return principals;
	}

	/**
	 * @return the public credentials, to be changed in place
	 */
	public Set getPublicCredentials() {
		return publicCredentials;
	}

	/**
	 * @return the principals and credentials
	 */
	public String toString() {
		return "Subject " + principals + " " + publicCredentials;
	}
}
