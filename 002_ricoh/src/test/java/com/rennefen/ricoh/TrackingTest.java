/*
 * Checks that an unlocked copier's jobs reach the server's SavedJobs at logout, with the prompt
 * values attached, and that the user's balance is charged. Each flow logs in, answers or skips the
 * prompts, feeds copy, print, scan or fax events, and presses key 88 to log out. It then waits so
 * the save can finish before reading the server's data. Further tests check that an added paper
 * size is matched, and that key 88 ends every session, even one ended before the copier is
 * unlocked.
 */
package com.rennefen.ricoh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.simple.JSONArray;
import org.json.simple.JSONValue;
import org.junit.Test;

/** Jobs 7 and 8: the unlocked copier's pages saved to the server once at each logout. */
public class TrackingTest extends PanelFixture {

	@Test
	public void pagesAreSavedWithThePromptValuesAndChargedAtLogout() throws Exception {
		start("RICOH-CARD");
		// USE_LAST fills the client, then ACME-001 is picked over the remembered matter before the
		// other fields are answered.
		run(new String[] { "card 0000111", "press COPY", "press USE_LAST", "press ACME-001 - Acme merger", "press NEXT",
				"press ENG - Engineering", "press NEXT", "press ShowKeyboard", "type REF-42", "press NEXT",
				"press ShowKeyboard", "type urgent", "press NEXT", "press NEXT" });
		String screen = top();
		assertTrue(screen, screen.startsWith("== CompleteWindow =="));
		// On completion the copier is unlocked for user 2 with full copy permission.
		assertTrue(screen, screen.contains("device login: Subject [user 2]") && screen.contains("CopyPermission ALL_COPY"));
		double before = balance(2);

		// Of the five job commands, four end up saved; key 88 logs out and the sleep gives the
		// save time to finish.
		run(new String[] { "copy 1 bw 3", "copy 1 color duplex 1", "print 1 bw 2", "scan color 1", "fax 2", "key 88", "sleep 300" });
		screen = top();
		assertTrue(screen, screen.startsWith("== CardAuthWindow ==") && screen.contains("device login: none"));

		JSONArray saved = list("SavedJobs");
		assertEquals(4, saved.size());
		String jobs = saved.toString();
		assertTrue(jobs, jobs.contains("\"ACME-001\"") && jobs.contains("\"ENG\"") && jobs.contains("\"REF-42\"") && jobs.contains("\"urgent\""));
		// The 0.69 drop is the charge worked out on the server from the saved page sets and unit
		// costs, rounded to cents.
		assertEquals(before - 0.69, balance(2), 0.0001);
	}

	@Test
	public void envelopeCopyIsMatchedToItsPaperSize() throws Exception {
		startServer();
		// The DL size goes in before the panel starts, because the copier session the panel
		// fetches carries AllSizes.
		list("AllSizes").add(JSONValue.parse("{\"Id\":6,\"SizeName\":\"DL\",\"PageUnits\":1,\"Width\":2200,\"Height\":1100,"
				+ "\"FromWidth\":2190,\"ToWidth\":2210,\"FromHeight\":1090,\"ToHeight\":1110,\"BWCost\":0.02,\"ColorCost\":0.1}"));
		startPanel("RICOH-PINPROX");
		run(new String[] { "card 0000222", "press COPY", "copy 85 bw 1", "key 88", "sleep 300" });
		assertTrue(list("SavedJobs").toString(), list("SavedJobs").toString().contains("\"DL\""));
	}

	@Test
	public void logoutKeyEndsEverySession() throws Exception {
		// SavedJobs grows by exactly one per session, so each logout saves its pages once and the
		// next login starts afresh.
		start("RICOH-PINPROX");
		for (int session = 1; session <= 3; session++) {
			run(new String[] { "card 0000222", "press COPY", "copy 1 bw 1", "key 88", "sleep 300" });
			assertTrue(top(), top().startsWith("== PinProxAuthWindow ==") && top().contains("device login: none"));
			assertEquals(session, list("SavedJobs").size());
		}
	}

	@Test
	public void logoutKeyEndsTheSessionBeforeTheCopierIsUnlocked() throws Exception {
		start("RICOH-CARD");
		// Key 88 pressed while the prompts are still open returns to the card login with no device
		// login left.
		run(new String[] { "card 0000222", "press COPY", "key 88", "sleep 300" });
		assertTrue(top(), top().startsWith("== CardAuthWindow ==") && top().contains("device login: none"));
	}
}
