/*
 * Logs the user in with a network name and password, sent as DOMAIN\name once a domain is known.
 * setWindow preselects the first configured domain, the paged modal in actionPerformed replaces
 * it, and authenticateUser adds the prefix before the inherited login. setWindow must run first,
 * as it fills the list the modal pages through. Under REGISTER_CARD, a successful login also
 * registers the swiped card.
 */
package com.rennefen.ricoh.ui.auth;

import com.rennefen.enums.AuthenticationOption;
import com.rennefen.ricoh.ApplicationController;
import com.rennefen.ricoh.auth.AuthManager;
import com.rennefen.ricoh.enums.AuthenticationResult;
import com.rennefen.ricoh.listeners.IUserActivityListener;
import com.rennefen.ricoh.ui.base.AbstractWindow;
import com.rennefen.ricoh.ui.enums.NavigationEnum;
import com.rennefen.ricoh.ui.widget.ClickButton;
import com.rennefen.ricoh.ui.widget.ModalDomainSelect;
import com.rennefen.util.LogManager;

import java.util.Arrays;
import java.util.List;

import jp.co.ricoh.dsdk.panel.event.ActionEvent;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Network auth presenter
 * <p>
 * Authenticates the user with the network user name and password, as
 * DOMAIN\name where the copier lists domains (separated by commas or
 * spaces). Opened by the mediator for FOGOT_PIN (with Back) and for
 * REGISTER_CARD, which registers the swiped card after the login.
 *
 */
public class NetworkAuthPresenter extends PinAuthPresenter {
	/**
	 * Domains per modal page; showDomainPage cuts the list into slices of this size.
	 */
	private static final int DOMAINS_PER_PAGE = 4;

	private List domains;
	private String domain;
	private int domainPage;
	private ModalDomainSelect domainModal;

	public NetworkAuthPresenter(IUserActivityListener userActivityListener) {
		super(userActivityListener, AuthenticationOption.NETWORK);
	}

	/**
	 * Creates the network login opened instead of another login.
	 *
	 * @param userActivityListener User activity listener.
	 * @param triggerEvent FOGOT_PIN, or REGISTER_CARD with the card as extra data.
	 */
	public NetworkAuthPresenter(IUserActivityListener userActivityListener,
			NavigationEnum triggerEvent) {
		// Storing the trigger here lets setWindow, which reads it, show Back and the registration
		// instructions.
		this(userActivityListener);
		setTriggerEvent(triggerEvent);
	}

	/**
	 * Does not call super.setWindow, so the network login button keeps the hidden state that
	 * addButton gave it.
	 */
	public void setWindow(AbstractWindow window) {
		this.window = (PinAuthWindow) window;
		if (triggerEvent != null) {
			this.window.showBackButton();
		}
		if (triggerEvent == NavigationEnum.REGISTER_CARD) {
			this.window.showInstructions("auth.registerinstr");
		}

		// Splits on any comma or space, with adjacent separators counting as one, so "A, B" gives
		// A and B; with no domains the domain button stays hidden.
		String[] domainNames = StringUtils.split(
				ApplicationController.getCurrentConfiguration().getCopier().getDomains(), ", ");
		if (!ArrayUtils.isEmpty(domainNames)) {
			domains = Arrays.asList(domainNames);
			domain = domainNames[0];
			((NetworkAuthWindow) window).showDomain(domain);
		}
	}

	public void actionPerformed(ActionEvent actionEvent) {
		// The inherited handler runs first and covers OK, the text fields and network login; the
		// branches below add Back and the domain modal.
		super.actionPerformed(actionEvent);
		if (actionEvent.getSource() instanceof ClickButton) {
			ClickButton button = (ClickButton) actionEvent.getSource();
			String action = button.getActionCommand();

			if (AbstractWindow.BACK.equals(action)) {
				windowMediator.back();
			} else if (NetworkAuthWindow.SELECT_DOMAIN.equals(action)) {
				domainModal = new ModalDomainSelect(window, this);
				showDomainPage(1);
				domainModal.show();
			} else if (ModalDomainSelect.ACTION_PAGE_UP.equals(action)) {
				showDomainPage(domainPage - 1);
			} else if (ModalDomainSelect.ACTION_PAGE_DOWN.equals(action)) {
				showDomainPage(domainPage + 1);
			} else if (ModalDomainSelect.ACTION_SELECT_DOMAIN.equals(action)) {
				domain = button.getLabel();
				((NetworkAuthWindow) window).showDomain(domain);
				closeDomainModal();
			} else if (ModalDomainSelect.ACTION_CANCEL.equals(action)) {
				closeDomainModal();
			}
		}
	}

	protected AuthenticationResult authenticateUser(AuthenticationOption authOption,
			String userIdent, String userPassword) {
		if (domain != null) {
			// With domain LAB and name carol the server gets LAB\carol; with no domain the name
			// goes as typed.
			userIdent = domain + "\\" + userIdent;
		}
		return super.authenticateUser(authOption, userIdent, userPassword);
	}

	protected void showResult(AuthenticationResult authResult, String card) {
		if (authResult == AuthenticationResult.SUCCESS
				&& triggerEvent == NavigationEnum.REGISTER_CARD) {
			// The card is the extra data PinAuthPresenter set on REGISTER_CARD; its registration
			// outcome is only logged, so the login completes either way.
			boolean registered = AuthManager.getInstance().registerCard(
					(String) triggerEvent.getExtraData());
			LogManager.getLogger().debug("card registered: " + registered);
		}
		super.showResult(authResult, card);
	}

	public void destroy() {
		if (domainModal != null) {
			closeDomainModal();
		}
		super.destroy();
	}

	private void showDomainPage(int page) {
		domainPage = page;
		// With 6 domains, page 2 gives first 4 and last min(8, 6) = 6, showing the last two; page
		// up is enabled and page down is not, since 6 < 6 is false.
		int first = (page - 1) * DOMAINS_PER_PAGE;
		int last = Math.min(first + DOMAINS_PER_PAGE, domains.size());
		domainModal.displayDomainList(domains.subList(first, last));
		domainModal.togglePagingButtons(page > 1, last < domains.size());
	}

	private void closeDomainModal() {
		domainModal.getOwner().remove(domainModal);
		domainModal.dispose();
		// Clearing the field stops destroy from closing the same modal again.
		domainModal = null;
	}
}
