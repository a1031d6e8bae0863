package com.rennefen.ricoh.ui.auth;

import com.rennefen.enums.AuthenticationOption;
import com.rennefen.ricoh.listeners.IUserActivityListener;

/**
 * Card and password auth presenter
 * <p>
 * The password is typed, then the card swiped logs in; its window has no
 * OK button, so only the card is used.
 *
 */
public class CardPasswordAuthPresenter extends PinProxAuthPresenter {

	public CardPasswordAuthPresenter(IUserActivityListener userActivityListener) {
		super(userActivityListener, AuthenticationOption.CARD_READER_PASSWORD,
				AuthenticationOption.CARD_READER_PASSWORD);
	}
}
