/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.auth.external): the user an application logged in.
 */
package jp.co.ricoh.dsdk.auth.external;

/**
 * A user logged into the device by an application, by user id.
 */
public class ExternalPrincipal {

	private String userId;

	/**
	 * Sets the user id.
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * @return the principal as "user ID"
	 */
	public String toString() {
		return "user " + userId;
	}
}
