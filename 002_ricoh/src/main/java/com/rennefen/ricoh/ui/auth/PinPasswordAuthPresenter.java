/*
 * Keeps the whole PinAuthPresenter flow but sends typed credentials with the PIN_PASSWORD option,
 * password included.
 */
package com.rennefen.ricoh.ui.auth;

import com.rennefen.enums.AuthenticationOption;
import com.rennefen.ricoh.listeners.IUserActivityListener;

/**
 * PIN and password auth presenter
 *
 */
public class PinPasswordAuthPresenter extends PinAuthPresenter {

	public PinPasswordAuthPresenter(IUserActivityListener userActivityListener) {
		super(userActivityListener, AuthenticationOption.PIN_PASSWORD);
	}
}
