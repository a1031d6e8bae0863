/*
 * Logs in or stays anonymous, then drives the function select buttons and checks the server's held
 * jobs and the messages shown.
 */
package com.rennefen.ricoh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 4: release all, release codes (logged in and anonymous) and the logout button. */
public class FunctionSelectTest extends PanelFixture {

	@Test
	public void releaseAllReleasesTheUsersHeldJobs() throws Exception {
		start("RICOH-PIN");
		run(new String[] { "press ShowKeyboard", "type 1111", "press OK", "press RELEASE_ALL" });
		// left: the incompatible job, and the one with a second release
		assertEquals(2, heldJobs(2));
	}

	@Test
	public void releaseCodeAtAnAnonymousCopier() throws Exception {
		start("RICOH-NONE");
		run(new String[] { "press ShowKeyboard", "type 4711", "press RELEASE" });
		assertTrue(top(), top().contains("The job was released."));
		// The same release code is used a second time and must now be refused.
		run(new String[] { "press MODAL_OK", "press ShowKeyboard", "type 4711", "press RELEASE" });
		assertTrue(top(), top().contains("The job was not released."));
	}

	@Test
	public void releaseCodeOfALoggedInUserAndLogout() throws Exception {
		start("RICOH-PIN");
		// The PIN login is followed by a release code typed on the function select screen.
		run(new String[] { "press ShowKeyboard", "type 1111", "press OK", "press ShowKeyboard", "type 1002", "press RELEASE" });
		assertTrue(top(), top().contains("The job was released."));
		assertEquals(5, heldJobs(2));

		// MODAL_OK closes the result dialog so LOGOUT can be pressed, which returns to the PIN
		// window.
		run(new String[] { "press MODAL_OK", "press LOGOUT" });
		assertTrue(top(), top().startsWith("== PinAuthWindow =="));
	}
}
