/*
 * Maps an authentication option to a presenter and its window. Each window receives the presenter
 * as its action listener, and the chosen mediator is bound before the presenter is returned. Seven
 * options are handled. PIN_OR_PROX_PASSWORD pairs its own presenter with the PIN password window.
 * NONE is not among them, because WindowManager sends NONE down the anonymous path before reaching
 * this factory.
 */
package com.rennefen.ricoh.ui.auth;

import com.rennefen.enums.AuthenticationOption;
import com.rennefen.ricoh.listeners.IUserActivityListener;
import com.rennefen.ricoh.ui.base.AbstractPresenter;
import com.rennefen.ricoh.ui.nav.IWindowMediator;

import jp.co.ricoh.dsdk.panel.Frame;

/**
 * Factory for retrieving the correct authentication presenter.
 *
 */
public class AuthPresenterFactory {

	/**
	 * Returns the appropriate auth presenter for the provided auth method
	 *
	 * @param rootFrame Root frame.
	 * @param authOption Auth method.
	 * @param windowMediator Window mediator reference.
	 * @param userActivityListener User activity listener.
	 * @return Auth presenter.
	 */
	public static AbstractPresenter getAuthPresenter(Frame rootFrame, AuthenticationOption authOption,
			IWindowMediator windowMediator, IUserActivityListener userActivityListener) {

		// Stays null unless one of the seven branches below matches.
		AbstractAuthPresenter toReturn = null;

		if (AuthenticationOption.PIN_CODE.equals(authOption)) {
			toReturn = new PinAuthPresenter(userActivityListener);
			toReturn.setWindow(new PinAuthWindow(rootFrame, toReturn));
		} else if (AuthenticationOption.PIN_PASSWORD.equals(authOption)) {
			toReturn = new PinPasswordAuthPresenter(userActivityListener);
			toReturn.setWindow(new PinPasswordAuthWindow(rootFrame, toReturn));
		} else if (AuthenticationOption.PIN_OR_PROX.equals(authOption)) {
			toReturn = new PinProxAuthPresenter(userActivityListener);
			toReturn.setWindow(new PinProxAuthWindow(rootFrame, toReturn));
		} else if (AuthenticationOption.PIN_OR_PROX_PASSWORD.equals(authOption)) {
			toReturn = new PinPwdProxAuthPresenter(userActivityListener);
			// Reuses PinPasswordAuthWindow rather than having a window of its own.
			toReturn.setWindow(new PinPasswordAuthWindow(rootFrame, toReturn));
		} else if (AuthenticationOption.CARD_READER.equals(authOption)) {
			toReturn = new CardAuthPresenter(userActivityListener);
			toReturn.setWindow(new CardAuthWindow(rootFrame, toReturn));
		} else if (AuthenticationOption.CARD_READER_PASSWORD.equals(authOption)) {
			toReturn = new CardPasswordAuthPresenter(userActivityListener);
			toReturn.setWindow(new CardPasswordAuthWindow(rootFrame, toReturn));
		} else if (AuthenticationOption.NETWORK.equals(authOption)) {
			toReturn = new NetworkAuthPresenter(userActivityListener);
			toReturn.setWindow(new NetworkAuthWindow(rootFrame, toReturn));
		}

		// The mediator is bound after the window so the presenter can navigate to other screens
		// once its window raises actions.
		toReturn.setWindowMediator(windowMediator);

		return toReturn;
	}
}
