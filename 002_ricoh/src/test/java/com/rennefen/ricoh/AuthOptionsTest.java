/*
 * Starts one copier serial per auth option, logs in through panel commands and expects the
 * function select window on top.
 */
package com.rennefen.ricoh;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 2: a login at the panel for each auth option leads to the function select screen. */
public class AuthOptionsTest extends PanelFixture {

	private void assertLoggedIn() {
		assertTrue(top(), top().startsWith("== FunctionSelectWindow =="));
	}

	@Test
	public void pinByHardKeys() throws Exception {
		start("RICOH-PIN");
		// Hard keys append to the selected field, which is the PIN field from the start, so no
		// field press is needed.
		run(new String[] { "key 1", "key 1", "key 1", "key 1", "press OK" });
		assertLoggedIn();
	}

	@Test
	public void pinAndPassword() throws Exception {
		start("RICOH-PINPWD");
		run(new String[] { "press ShowKeyboard", "type 2222", "press ShowPasswordKeyboard", "type bob2", "press OK" });
		assertLoggedIn();
	}

	@Test
	public void card() throws Exception {
		start("RICOH-CARD");
		panel.execute("card 0000111");
		assertLoggedIn();
	}

	@Test
	public void cardAndPassword() throws Exception {
		start("RICOH-CARDPWD");
		// The password is typed before the swipe, as receiveCard reads it from the window at that
		// moment.
		run(new String[] { "press ShowPasswordKeyboard", "type alice1", "card 0000111" });
		assertLoggedIn();
	}

	@Test
	public void networkWithTheChosenDomain() throws Exception {
		start("RICOH-NETWORK");
		// LAB is picked in the domain modal, so the login goes to the server with that domain
		// prefix.
		run(new String[] { "press SelectDomain", "press LAB", "press ShowKeyboard", "type carol",
				"press ShowPasswordKeyboard", "type carol3", "press OK" });
		assertLoggedIn();
	}

	@Test
	public void pinOrCard() throws Exception {
		start("RICOH-PINPROX");
		panel.execute("card 0000222");
		assertLoggedIn();
		// After logout the same copier takes a typed PIN, covering the other half of the option.
		run(new String[] { "press LOGOUT", "press ShowKeyboard", "type 1111", "press OK" });
		assertLoggedIn();
	}

	@Test
	public void pinOrCardWithPassword() throws Exception {
		start("RICOH-PINPROXPWD");
		run(new String[] { "press ShowKeyboard", "type 2222", "press ShowPasswordKeyboard", "type bob2", "press OK" });
		assertLoggedIn();
	}
}
