package com.rennefen.ricoh.ui.auth;

import com.rennefen.enums.AuthenticationOption;
import com.rennefen.ricoh.card.ICardReaderListener;
import com.rennefen.ricoh.listeners.IUserActivityListener;
import com.rennefen.ricoh.ui.base.AbstractWindow;
import com.rennefen.util.LogManager;

import org.apache.commons.lang.StringUtils;

/**
 * PIN or card auth presenter
 * <p>
 * Authenticates the user with the typed PIN, or with the card swiped (and the
 * typed password where the card option needs one).
 *
 */
public class PinProxAuthPresenter extends PinAuthPresenter implements ICardReaderListener {
	private final AuthenticationOption cardOption;

	public PinProxAuthPresenter(IUserActivityListener userActivityListener) {
		this(userActivityListener, AuthenticationOption.PIN_CODE, AuthenticationOption.CARD_READER);
	}

	/**
	 * Creates a presenter for typed credentials and cards.
	 *
	 * @param userActivityListener User activity listener.
	 * @param pinOption Auth option of the typed credentials.
	 * @param cardOption Auth option of the card.
	 */
	protected PinProxAuthPresenter(IUserActivityListener userActivityListener,
			AuthenticationOption pinOption, AuthenticationOption cardOption) {
		super(userActivityListener, pinOption);
		this.cardOption = cardOption;
	}

	public void setWindow(AbstractWindow window) {
		super.setWindow(window);
		this.window.showInstructions(cardOption.requiresPassword() ? "auth.proxpwdinstr" : "auth.proxinstr");
	}

	public void receiveCard(String card) {
		super.triggerUserActivityOccurred();

		card = StringUtils.replaceChars(card, "\r\n", "");
		// The card number is the login credential, so it is not logged
		LogManager.getLogger().debug("card received");

		showResult(authenticateUser(cardOption, card, window.getPassword()), card);
	}

	public void receiveError(String error) {
		LogManager.getLogger().debug("card error: " + error);

		super.startCardReaderThread();
	}

	public void showWindow() {
		super.startCardReaderThread();
		super.showWindow();
	}
}
