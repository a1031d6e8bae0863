/*
 * Drives the held-jobs screen after login: paging, releasing one selected job, deleting with
 * cancel and then confirm, release-all with one job refused, and refresh. It also checks a listing
 * that fails because the server no longer knows the token, and the list shown after release-all
 * from page two. Held counts come from the fixture's heldJobs(2) between panel steps.
 */
package com.rennefen.ricoh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 5: the user's held jobs listed five a page, released, deleted after confirmation, refreshed. */
public class SecureReleaseTest extends PanelFixture {

	@Test
	public void heldJobsArePagedReleasedAndDeleted() throws Exception {
		start("RICOH-CARD");
		run(new String[] { "card 0000111", "press SECURE" });
		String screen = top();
		assertTrue(screen, screen.contains("[Invoice 17.pdf]") && !screen.contains("[Slides.pptx]"));
		// Slides.pptx is only on the second page, and PAGE_UP returns to the first before a job is
		// picked.
		assertTrue(run(new String[] { "press PAGE_DOWN", "screen" }).contains("[Slides.pptx]"));
		panel.execute("press PAGE_UP");

		run(new String[] { "press Brochure.pdf", "press PRINT" });
		assertTrue(top(), top().contains("1 job(s) released."));
		assertEquals(5, heldJobs(2));

		// Cancelling the confirmation leaves the count at five; only DELETE followed by
		// CONFIRM_DELETE removes Minutes.docx.
		run(new String[] { "press MODAL_OK", "press Minutes.docx", "press DELETE" });
		assertTrue(top(), top().contains("Delete the selected jobs?"));
		panel.execute("press CANCEL_DELETE");
		assertEquals(5, heldJobs(2));
		run(new String[] { "press DELETE", "press CONFIRM_DELETE" });
		assertEquals(4, heldJobs(2));
		assertFalse(top().contains("[Minutes.docx]"));

		panel.execute("press PRINT_ALL");
		screen = top();
		// One of the four remaining jobs is refused; after REFRESH only Poster A3.pdf is still
		// held.
		assertTrue(screen, screen.contains("3 job(s) released.") && screen.contains("1 job(s) could not be released."));
		run(new String[] { "press MODAL_OK", "press REFRESH" });
		screen = top();
		assertTrue(screen, screen.contains("[Poster A3.pdf]") && !screen.contains("[Quarterly report.pdf]"));
		assertEquals(1, heldJobs(2));
	}

	@Test
	public void failedListingShowsAnErrorOverTheList() throws Exception {
		start("RICOH-CARD");
		panel.execute("card 0000111");
		server.stop();
		startServer(); // restarted: the user's token is no longer known
		// Listing with the stale token fails, and the panel shows its generic error text.
		panel.execute("press SECURE");
		assertTrue(top(), top().contains("An unexpected error occurred."));
	}

	@Test
	public void printAllFromPageTwoListsTheJobsStillHeld() throws Exception {
		start("RICOH-PIN");
		run(new String[] { "press ShowKeyboard", "type 1111", "press OK", "press SECURE", "press PAGE_DOWN", "press PRINT_ALL", "press MODAL_OK" });
		// Both remaining held jobs appear on one screen after the release-all message is
		// dismissed.
		assertTrue(top(), top().contains("[Poster A3.pdf]") && top().contains("[Minutes.docx]"));
	}
}
