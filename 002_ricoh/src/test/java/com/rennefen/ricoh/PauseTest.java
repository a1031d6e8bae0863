package com.rennefen.ricoh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 9: energy save pauses the Xlet with the panel unlocked; resume and destroy. */
public class PauseTest extends PanelFixture {

	@Test
	public void pauseUnlocksResumeLocksAndQuitUnlocks() throws Exception {
		start("RICOH-CARD");
		panel.execute("pause");
		assertTrue(top(), top().contains("-- panel unlocked"));
		panel.execute("resume");
		assertTrue(top(), top().startsWith("== CardAuthWindow ==") && top().contains("-- panel locked"));
		// the reader of the screen before the pause is gone: the whole swipe reaches the new one
		panel.execute("card 0000111");
		assertTrue(top(), top().startsWith("== FunctionSelectWindow =="));

		panel.execute("quit");
		assertTrue(panel.execute("screen"), panel.execute("screen").contains("-- panel unlocked"));
		panel = null;
	}

	@Test
	public void resumeEndsAnUnlockedSessionAndSavesItsPagesOnce() throws Exception {
		start("RICOH-PINPROX");
		double before = balance(3);
		for (int session = 1; session <= 8; session++) {
			run(new String[] { "card 0000222", "press COPY", "copy 1 bw " + session, "pause", "resume" });
		}
		panel.execute("sleep 1000");
		assertTrue(top(), top().startsWith("== PinProxAuthWindow ==") && top().contains("device login: none"));
		assertEquals(8, list("SavedJobs").size());
		assertEquals(before - 36, balance(3), 0.0001);
	}
}
