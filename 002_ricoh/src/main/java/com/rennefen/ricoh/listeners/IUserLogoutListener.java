/*
 * Single-method callback with no data that is notified when a user logs out.
 */
package com.rennefen.ricoh.listeners;

public interface IUserLogoutListener {
	public void userLogout();
}
