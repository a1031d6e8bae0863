/*
 * Each test starts a copier by its serial, logs in by card or PIN, presses COPY, and then checks
 * the top screen text as the custom-field prompts are answered. The tests cover search filtering,
 * a child field limited to its chosen parent, paging, the required-value warning, free-text
 * fields, and the summary with jump-back editing. They also cover a server failure on field
 * values, an exact code match, last-used values, a colour page balance, and a child value being
 * cleared when its parent changes.
 */
package com.rennefen.ricoh;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 6: the custom-field prompts before copying. */
public class PromptsTest extends PanelFixture {

	/**
	 * Reads top() once so the failure message shows exactly the screen text that was tested.
	 */
	private void assertOnTop(String text) {
		String screen = top();
		assertTrue(screen, screen.contains(text));
	}

	@Test
	public void searchLinkedChildTextCommentsAndSummaryWithJumpBack() throws Exception {
		start("RICOH-CARD");
		run(new String[] { "card 0000111", "press COPY", "press ShowKeyboard", "type glo", "press SEARCH" });
		assertTrue(top(), top().contains("[GLOBEX - Globex Inc]") && !top().contains("[ACME - Acme Corporation]"));
		// Once GLOBEX is chosen, the next field offers GLX values and no ACME ones, so the child
		// list follows the parent value picked.
		run(new String[] { "press GLOBEX - Globex Inc", "press NEXT" });
		assertTrue(top(), top().contains("[GLX-001 - Globex lease]") && !top().contains("ACME-001"));

		// PAGE_DOWN on the department field reaches LEGAL, so its values run past one page;
		// PAGE_UP goes back before ENG is picked.
		run(new String[] { "press GLX-001 - Globex lease", "press NEXT", "press PAGE_DOWN" });
		assertOnTop("[LEGAL - Legal]");
		// The second NEXT lands on Reference with nothing entered, which brings up the
		// required-value warning that MODAL_OK then dismisses.
		run(new String[] { "press PAGE_UP", "press ENG - Engineering", "press NEXT", "press NEXT" });
		assertOnTop("Please select or enter a value.");
		run(new String[] { "press MODAL_OK", "press ShowKeyboard", "type REF-42", "press NEXT",
				"press ShowKeyboard", "type urgent", "press NEXT" });
		String summary = top();
		assertTrue(summary, summary.startsWith("== SummaryWindow =="));
		assertTrue(summary, summary.contains("[Client: GLOBEX - Globex Inc]") && summary.contains("[Matter: GLX-001 - Globex lease]")
				&& summary.contains("[Reference: REF-42]") && summary.contains("[Comments: urgent]"));

		// Pressing a summary line reopens that field; after HR and NEXT the screen shows the
		// summary line with the new department, and a further NEXT completes.
		run(new String[] { "press Department: ENG - Engineering", "press HR - Human resources", "press NEXT" });
		assertOnTop("[Department: HR - Human resources]");
		panel.execute("press NEXT");
		assertTrue(top(), top().startsWith("== CompleteWindow =="));
	}

	@Test
	public void failedSearchAndPagingShowAnErrorAndTheNextSearchWorks() throws Exception {
		start("RICOH-CARD");
		run(new String[] { "card 0000111", "press COPY" });
		// put returns the old array, kept so it can be restored below; a string in its place makes
		// the server fail on every request that reads field values.
		Object values = server.getData().put("FieldValues", "unavailable"); // the server fails on the values
		panel.execute("press SEARCH");
		assertOnTop("An unexpected error occurred.");
		// Paging asks for values too, so it fails the same way while they are missing.
		run(new String[] { "press MODAL_OK", "press PAGE_DOWN" });
		assertOnTop("An unexpected error occurred.");
		server.getData().put("FieldValues", values);
		// With the array back, a new search succeeds, so the earlier failures leave nothing that
		// blocks searching.
		run(new String[] { "press MODAL_OK", "press SEARCH" });
		assertOnTop("[ACME - Acme Corporation]");
	}

	@Test
	public void exactMatchPicksTheTypedCode() throws Exception {
		start("RICOH-CARD");
		// Typing a value's code and pressing NEXT without searching selects it and moves on, as
		// the ACME matters appear next.
		run(new String[] { "card 0000111", "press COPY", "press ShowKeyboard", "type ACME", "press NEXT" });
		assertOnTop("[ACME-001 - Acme merger]");
	}

	@Test
	public void useLastFillsTheUsersLastValues() throws Exception {
		start("RICOH-CARD");
		run(new String[] { "card 0000111", "press COPY", "press USE_LAST" });
		assertOnTop("[ACME-002 - Acme patent]");
	}

	@Test
	public void summaryShowsTheBalanceOfAColourPagesUser() throws Exception {
		// Comments is left empty with a bare NEXT and the summary is still reached, unlike
		// Reference, which needed the typed R.
		start("RICOH-PIN");
		run(new String[] { "press ShowKeyboard", "type 6666", "press OK", "press COPY", "press ACME - Acme Corporation",
				"press NEXT", "press ACME-001 - Acme merger", "press NEXT", "press ENG - Engineering", "press NEXT",
				"press ShowKeyboard", "type R", "press NEXT", "press NEXT" });
		assertOnTop("Color pages left: 12");
	}

	@Test
	public void changingALinkedParentClearsItsChild() throws Exception {
		// After the summary, Client is changed to GLOBEX; the second NEXT then meets an empty
		// Matter, because the ACME matter no longer applies.
		start("RICOH-PIN");
		run(new String[] { "press ShowKeyboard", "type 2222", "press OK", "press COPY", "press ACME - Acme Corporation", "press NEXT",
				"press ACME-002 - Acme patent", "press NEXT", "press ENG - Engineering", "press NEXT", "press ShowKeyboard", "type R",
				"press NEXT", "press NEXT", "press Client: ACME - Acme Corporation", "press GLOBEX - Globex Inc", "press NEXT", "press NEXT" });
		assertOnTop("Please select or enter a value.");
	}
}
