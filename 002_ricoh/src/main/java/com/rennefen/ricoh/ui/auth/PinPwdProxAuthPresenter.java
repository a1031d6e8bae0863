package com.rennefen.ricoh.ui.auth;

import com.rennefen.enums.AuthenticationOption;
import com.rennefen.ricoh.listeners.IUserActivityListener;

/**
 * PIN or card, and password, auth presenter
 * <p>
 * Shown in the PIN and password window: PIN and password with OK, or the
 * password then the card swiped.
 *
 */
public class PinPwdProxAuthPresenter extends PinProxAuthPresenter {

	public PinPwdProxAuthPresenter(IUserActivityListener userActivityListener) {
		super(userActivityListener, AuthenticationOption.PIN_PASSWORD,
				AuthenticationOption.CARD_READER_PASSWORD);
	}
}
