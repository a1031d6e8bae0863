/*
 * Checks the first screen the Xlet shows for a given copier serial. A card copier shows the card
 * login with the panel locked, and an anonymous copier goes to function select with COPY but not
 * SECURE. With the server down the error screen appears and OK retries; a start argument with an
 * empty value is tolerated; and an unknown serial shows its own error.
 */
package com.rennefen.ricoh;

import static org.junit.Assert.assertTrue;

import devicehost.HostRunner;

import org.junit.Test;

/** Job 1: the start shows the screen of the copier's auth option, or the error screen. */
public class StartTest extends PanelFixture {

	@Test
	public void cardCopierShowsTheCardLoginWithItsInstruction() throws Exception {
		start("RICOH-CARD");
		String screen = top();
		assertTrue(screen, screen.startsWith("== CardAuthWindow =="));
		assertTrue(screen, screen.contains("Swipe your card to log in."));
		assertTrue(screen, screen.contains("-- panel locked"));
	}

	@Test
	public void anonymousCopierOpensFunctionSelect() throws Exception {
		start("RICOH-NONE");
		String screen = top();
		assertTrue(screen, screen.startsWith("== FunctionSelectWindow =="));
		assertTrue(screen, screen.contains("(COPY)") && !screen.contains("(SECURE)"));
	}

	@Test
	public void serverDownShowsTheErrorScreenAndOkRetries() throws Exception {
		// The server is stopped before the panel starts, so the panel's first call finds nothing
		// answering; it is started again before OK so the retry can reach it.
		startServer();
		server.stop();
		startPanel("RICOH-CARD");
		assertTrue(top(), top().contains("The server cannot be reached."));

		startServer();
		panel.execute("press OK");
		assertTrue(top(), top().startsWith("== CardAuthWindow =="));
	}

	@Test
	public void argumentWithoutValueIsLeftOut() throws Exception {
		startServer();
		// Here the Xlet is launched by hand: the serial comes from this system property and the
		// arguments are NAME=value strings, with LOG_LEVEL given no value.
		System.setProperty("dsdk.machine.serialcode", "RICOH-CARD");
		panel = new HostRunner("com.rennefen.ricoh.MainXlet",
				new String[] { "CLIENTSERVICE_URL=http://127.0.0.1:" + port + "/rennefen_clientservices", "LOG_LEVEL=" });
		panel.start();
		assertTrue(top(), top().startsWith("== CardAuthWindow =="));
	}

	@Test
	public void unknownCopierShowsItsError() throws Exception {
		start("RICOH-UNKNOWN");
		// The server answers 404 for a serial it does not know, and the panel turns that into this
		// message.
		assertTrue(top(), top().contains("This copier is not set up on the server."));
	}
}
