/*
 * The outcome of a login at the panel as the auth screens see it. Callers compare results by
 * identity, so the private constructor keeps the four constants the only instances.
 */
package com.rennefen.ricoh.enums;

import com.rennefen.enums.EmbeddedAuthenticationResult;

/** Result of a user authentication at the panel */
public final class AuthenticationResult
{
	private final String name;

	public static final AuthenticationResult SUCCESS = new AuthenticationResult("Success");
	public static final AuthenticationResult FAILED = new AuthenticationResult("Failed");
	public static final AuthenticationResult NO_BALANCE = new AuthenticationResult("No Balance");
	public static final AuthenticationResult REGISTER_CARD = new AuthenticationResult("Register Card");

	private AuthenticationResult(String name)
	{
		this.name = name;
	}

	/**
	 * Maps the result of the device configuration: AUTHENTICATED gives SUCCESS, REGISTER_CARD gives
	 * REGISTER_CARD, and every other result (an inactive user among them) or null gives FAILED.
	 */
	public static AuthenticationResult fromEmbeddedResult(EmbeddedAuthenticationResult result)
	{
		AuthenticationResult toReturn = FAILED;
		if (EmbeddedAuthenticationResult.AUTHENTICATED.equals(result))
		{
			toReturn = SUCCESS;
		}
		else if (EmbeddedAuthenticationResult.REGISTER_CARD.equals(result))
		{
			toReturn = REGISTER_CARD;
		}
		return toReturn;
	}

	public String toString()
	{
		return "AuthenticationResult [type=" + name + "]";
	}
}
