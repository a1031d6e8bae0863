/*
 * Callback for a successful login; through its parent interface it also hears of user logout.
 */
package com.rennefen.ricoh.listeners;

public interface IAuthenticationListener extends IUserLogoutListener {
	public void authenticationSuccess();
}
