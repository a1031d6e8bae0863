/*
 * Checks the messages shown for refused PIN and card logins, and that the login screen still works
 * after each refusal.
 */
package com.rennefen.ricoh;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 2: refused logins show their messages and leave the login screen ready for the next try. */
public class AuthRefusalsTest extends PanelFixture {

	private void assertShows(String message) {
		String screen = top();
		assertTrue(screen, screen.contains(message));
	}

	@Test
	public void pinRefusalsShowTheirMessages() throws Exception {
		start("RICOH-PIN");
		run(new String[] { "press ShowKeyboard", "type 9999", "press OK" });
		assertShows("Login failed.");
		run(new String[] { "press ShowKeyboard", "type 4444", "press OK" });
		assertShows("Login failed.");
		run(new String[] { "press ShowKeyboard", "type 5555", "press OK" });
		assertShows("You have no balance left.");
		// showError emptied the fields, so this OK finds an empty PIN and is refused before any
		// server call.
		panel.execute("press OK");
		assertShows("Please fill in all fields.");
	}

	@Test
	public void refusedSwipesShowTheirMessagesAndTheNextSwipeIsRead() throws Exception {
		start("RICOH-CARD");
		panel.execute("card 0000555");
		assertShows("You have no balance left.");
		panel.execute("card 0000444");
		assertShows("Card not accepted.");
		// With the user list replaced, the server login fails, yet the swipe still ends in the
		// card error and the reader restarts.
		Object users = server.getData().put("Users", "unavailable"); // the server fails on the login
		panel.execute("card 0000111");
		assertShows("Card not accepted.");
		// Restoring the data shows that the restarted reader takes the next swipe.
		server.getData().put("Users", users);
		panel.execute("card 0000111");
		assertTrue(top(), top().startsWith("== FunctionSelectWindow =="));
	}
}
