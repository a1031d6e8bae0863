/*
 * Checks that EMBEDDED results map to authentication results: AUTHENTICATED to SUCCESS,
 * REGISTER_CARD to REGISTER_CARD, and every other listed value, as well as null, to FAILED.
 */
package com.rennefen.ricoh.enums;

import static org.junit.Assert.assertSame;

import com.rennefen.enums.EmbeddedAuthenticationResult;

import org.junit.Test;

public class AuthenticationResultTest {

	@Test
	public void mapsEachEmbeddedResult() {
		assertSame(AuthenticationResult.SUCCESS, AuthenticationResult.fromEmbeddedResult(EmbeddedAuthenticationResult.AUTHENTICATED));
		assertSame(AuthenticationResult.REGISTER_CARD, AuthenticationResult.fromEmbeddedResult(EmbeddedAuthenticationResult.REGISTER_CARD));
		assertSame(AuthenticationResult.FAILED, AuthenticationResult.fromEmbeddedResult(EmbeddedAuthenticationResult.FAILED));
		assertSame(AuthenticationResult.FAILED, AuthenticationResult.fromEmbeddedResult(EmbeddedAuthenticationResult.INACTIVE_USER));
		assertSame(AuthenticationResult.FAILED, AuthenticationResult.fromEmbeddedResult(EmbeddedAuthenticationResult.RESET_PASSWORD));
		assertSame(AuthenticationResult.FAILED, AuthenticationResult.fromEmbeddedResult(EmbeddedAuthenticationResult.AUTO_RELEASED_SECURE_JOB));
		// A null embedded result must give FAILED, not throw.
		assertSame(AuthenticationResult.FAILED, AuthenticationResult.fromEmbeddedResult(null));
	}
}
