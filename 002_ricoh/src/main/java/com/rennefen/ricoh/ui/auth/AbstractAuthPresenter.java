package com.rennefen.ricoh.ui.auth;

import com.rennefen.enums.AuthenticationOption;
import com.rennefen.ricoh.auth.AuthManager;
import com.rennefen.ricoh.enums.AuthenticationResult;
import com.rennefen.ricoh.listeners.IUserActivityListener;
import com.rennefen.ricoh.ui.base.AbstractPresenter;
import com.rennefen.ricoh.ui.nav.IWindowMediator;

import org.apache.commons.lang.StringUtils;

/**
 * Abstract auth presenter.
 * <p>
 * Provides functionality for the authenticate user and listen for user
 * activity.
 *
 */
public abstract class AbstractAuthPresenter extends AbstractPresenter {
	/**
	 * The window mediator
	 */
	protected IWindowMediator windowMediator;

	/**
	 * Creates a new presenter and defines the user activity listener.
	 *
	 * @param userActivityListener User activity listener.
	 */
	protected AbstractAuthPresenter(IUserActivityListener userActivityListener) {
		super(userActivityListener);
	}

	/**
	 * Authenticates the user for the provided auth method and user information.
	 *
	 * @param authOption Authentication option.
	 * @param userIdent User identification.
	 * @param userPassword User authentication password.
	 * @return Authentication result.
	 */
	protected AuthenticationResult authenticateUser(AuthenticationOption authOption,
			String userIdent, String userPassword) {

		if (StringUtils.isEmpty(userPassword)) {
			userPassword = "null";
		}
		return AuthManager.getInstance().authenticateUser(authOption, userIdent, userPassword);
	}

	/**
	 * Sets the window meditor for navigating between authentication and other windows.
	 *
	 * @param windowMediator Window mediator to bind.
	 */
	public void setWindowMediator(IWindowMediator windowMediator) {
		this.windowMediator = windowMediator;
	}
}
