/*
 * Authenticates a user from card reads. Each card string has its line-break characters removed,
 * goes to authenticateUser with an empty password and is routed by the result. A failed or
 * no-balance result shows an error and restarts the reader. REGISTER_CARD passes the card on for
 * registration, and SUCCESS moves to the next screen. The reader is started when the window is
 * shown and stopped on destroy, which also removes and disposes the window.
 */
package com.rennefen.ricoh.ui.auth;

import com.rennefen.enums.AuthenticationOption;
import com.rennefen.ricoh.ApplicationController;
import com.rennefen.ricoh.card.ICardReaderListener;
import com.rennefen.ricoh.enums.AuthenticationResult;
import com.rennefen.ricoh.listeners.IUserActivityListener;
import com.rennefen.ricoh.ui.base.AbstractWindow;
import com.rennefen.ricoh.ui.enums.NavigationEnum;
import com.rennefen.ricoh.ui.widget.ClickButton;
import com.rennefen.util.LogManager;

import jp.co.ricoh.dsdk.panel.event.ActionEvent;

import org.apache.commons.lang.StringUtils;

/**
 * Card auth presenter
 * <p>
 * Listens for user card data and authenticates the user as a result.
 *
 */
public class CardAuthPresenter extends AbstractCardAuthPresenter implements ICardReaderListener {
	private CardAuthWindow window;

	public CardAuthPresenter(IUserActivityListener userActivityListener) {
		super(userActivityListener);
	}

	public void setWindow(AbstractWindow window) {
		this.window = (CardAuthWindow) window;
		// The network login button is shown only when the current configuration allows fallback to
		// network login.
		this.window.toggleNetworkAuthenticationButton(
				ApplicationController.getCurrentConfiguration().canFallbackToNetwork());
	}

	public void actionPerformed(ActionEvent actionEvent) {
		super.actionPerformed(actionEvent);
		if (actionEvent.getSource() instanceof ClickButton) {
			ClickButton button = (ClickButton)actionEvent.getSource();
			String action = button.getActionCommand();

			// NetworkLogin is the action command CardAuthWindow gives its red button; it navigates
			// with FOGOT_PIN.
			if ("NetworkLogin".equals(action)) {
				windowMediator.next(NavigationEnum.FOGOT_PIN);
			}
		}
	}

	public void receiveCard(String card) {
		super.triggerUserActivityOccurred();

		// Every CR and LF character is deleted wherever it appears, so "12345\r\n" becomes
		// "12345".
		card = StringUtils.replaceChars(card, "\r\n", "");
		// The card number is the login credential, so it is not logged
		LogManager.getLogger().debug("card received");

		// call service to get auth
		AuthenticationResult authResult = authenticateUser(AuthenticationOption.CARD_READER,
				card, "");

		// The empty password is turned into the text "null" by
		// AbstractAuthPresenter.authenticateUser. A result other than these four takes no step
		// here and starts no new read.
		if (authResult == AuthenticationResult.FAILED) {
			window.showCardError();
			super.startCardReaderThread();
		} else if (authResult == AuthenticationResult.NO_BALANCE) {
			window.showBalanceError();
			super.startCardReaderThread();
		} else if (authResult == AuthenticationResult.REGISTER_CARD) {
			NavigationEnum navEvent = NavigationEnum.REGISTER_CARD;
			// The card number travels as extra data on the REGISTER_CARD navigation constant.
			navEvent.setExtraData(card);
			windowMediator.next(navEvent);
		} else if (authResult == AuthenticationResult.SUCCESS) {
			windowMediator.next();
		}
	}

	public void receiveError(String error) {
		LogManager.getLogger().debug("card error: " + error);

		// Need to start another thread if an error occurs, no matter what type
		// of error occurred
		super.startCardReaderThread();
	}

	public void showWindow() {
		// The reader starts before the window appears, so a card presented at once is still
		// caught.
		super.startCardReaderThread();
		window.show();
	}

	public void destroy() {
		super.stopCardReaderThread();
		// The window is detached from its parent before disposal, and the field is cleared so this
		// presenter holds no window afterward.
		window.getParent().remove(window);
		window.dispose();
		window = null;
	}
}
