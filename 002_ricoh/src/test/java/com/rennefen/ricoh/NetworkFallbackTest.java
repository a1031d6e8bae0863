/*
 * Covers the two ways into the network login: the network login button of the PIN window, and a
 * swipe of an unknown card.
 */
package com.rennefen.ricoh;

import static org.junit.Assert.assertTrue;

import org.json.simple.JSONArray;
import org.junit.Test;

/** Job 3: network login instead of a PIN, and an unknown card registered after a network login. */
public class NetworkFallbackTest extends PanelFixture {

	private static final String[] NETWORK_LOGIN = { "press ShowKeyboard", "type alice", "press ShowPasswordKeyboard", "type alice1", "press OK" };

	@Test
	public void forgotPinLeadsToNetworkLoginAndBack() throws Exception {
		start("RICOH-PIN");
		panel.execute("press NetworkLogin");
		// Opened by FOGOT_PIN, the network window shows Back, which leads back to the PIN window.
		assertTrue(top(), top().startsWith("== NetworkAuthWindow ==") && top().contains("(BACK)"));
		panel.execute("press BACK");
		assertTrue(top(), top().startsWith("== PinAuthWindow =="));

		panel.execute("press NetworkLogin");
		run(NETWORK_LOGIN);
		assertTrue(top(), top().startsWith("== FunctionSelectWindow =="));
	}

	@Test
	public void unknownCardIsRegisteredToTheUserOfTheNetworkLogin() throws Exception {
		start("RICOH-CARD");
		panel.execute("card Xy0999");
		// An unknown card leads to the network window, carrying the card under REGISTER_CARD.
		assertTrue(top(), top().startsWith("== NetworkAuthWindow =="));
		run(NETWORK_LOGIN);
		assertTrue(top(), top().startsWith("== FunctionSelectWindow =="));
		assertTrue(((JSONArray) user(2).get("Cards")).contains("Xy0999"));

		panel.execute("press LOGOUT");
		// The registered card now logs in without the network step.
		panel.execute("card Xy0999");
		assertTrue(top(), top().startsWith("== FunctionSelectWindow =="));
	}
}
