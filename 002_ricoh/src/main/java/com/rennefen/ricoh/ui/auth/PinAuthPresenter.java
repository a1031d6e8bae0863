package com.rennefen.ricoh.ui.auth;

import com.rennefen.enums.AuthenticationOption;
import com.rennefen.ricoh.ApplicationController;
import com.rennefen.ricoh.enums.AuthenticationResult;
import com.rennefen.ricoh.listeners.IUserActivityListener;
import com.rennefen.ricoh.ui.base.AbstractWindow;
import com.rennefen.ricoh.ui.enums.NavigationEnum;
import com.rennefen.ricoh.ui.widget.ClickButton;
import com.rennefen.ricoh.ui.widget.TextField;

import jp.co.ricoh.dsdk.panel.event.ActionEvent;

import org.apache.commons.lang.StringUtils;

/**
 * PIN auth presenter
 * <p>
 * Authenticates the user with the credentials typed in its window; the base
 * of the other auth presenters but the card one.
 *
 */
public class PinAuthPresenter extends AbstractCardAuthPresenter {
	/**
	 * The window
	 */
	protected PinAuthWindow window;
	private final AuthenticationOption pinOption;

	public PinAuthPresenter(IUserActivityListener userActivityListener) {
		this(userActivityListener, AuthenticationOption.PIN_CODE);
	}

	/**
	 * Creates a presenter that logs typed credentials in with the option.
	 *
	 * @param userActivityListener User activity listener.
	 * @param pinOption Auth option of the typed credentials.
	 */
	protected PinAuthPresenter(IUserActivityListener userActivityListener,
			AuthenticationOption pinOption) {
		super(userActivityListener);
		this.pinOption = pinOption;
	}

	public void setWindow(AbstractWindow window) {
		this.window = (PinAuthWindow) window;
		this.window.toggleNetworkAuthenticationButton(
				ApplicationController.getCurrentConfiguration().canFallbackToNetwork());
	}

	public void actionPerformed(ActionEvent actionEvent) {
		super.actionPerformed(actionEvent);
		if (actionEvent.getSource() instanceof TextField) {
			window.showKeyboard((TextField) actionEvent.getSource());
		} else if (actionEvent.getSource() instanceof ClickButton) {
			String action = ((ClickButton) actionEvent.getSource()).getActionCommand();

			if (AbstractWindow.OK.equals(action)) {
				login();
			} else if (AbstractWindow.NETWORK_LOGIN.equals(action)) {
				windowMediator.next(NavigationEnum.FOGOT_PIN);
			}
		}
	}

	/**
	 * Logs the typed credentials in; an empty PIN is refused.
	 */
	protected void login() {
		String pin = window.getPin();
		if (StringUtils.isEmpty(pin)) {
			window.showError("auth.required");
		} else {
			showResult(authenticateUser(pinOption, pin, window.getPassword()), null);
		}
	}

	/**
	 * Goes on after a login, to the card registration for an unknown card
	 * that may be registered, or shows the error and, after a card, reads the
	 * next card.
	 *
	 * @param authResult Authentication result.
	 * @param card The card swiped, or null for typed credentials.
	 */
	protected void showResult(AuthenticationResult authResult, String card) {
		if (authResult == AuthenticationResult.SUCCESS) {
			windowMediator.next();
		} else if (authResult == AuthenticationResult.REGISTER_CARD
				&& ApplicationController.getCurrentConfiguration().canSelfRegisterCard()) {
			NavigationEnum navEvent = NavigationEnum.REGISTER_CARD;
			navEvent.setExtraData(card);
			windowMediator.next(navEvent);
		} else {
			if (authResult == AuthenticationResult.NO_BALANCE) {
				window.showError("balance.error");
			} else if (card == null) {
				window.showError("auth.loginerror");
			} else {
				window.showError("auth.carderror");
			}
			if (card != null) {
				super.startCardReaderThread();
			}
		}
	}

	public void showWindow() {
		window.show();
	}

	public void destroy() {
		super.stopCardReaderThread();
		window.getParent().remove(window);
		window.dispose();
		window = null;
	}
}
