/*
 * Names the possible outcomes of an embedded authentication attempt as fixed code and name pairs,
 * built only through the private constructor. There is no decoder or code accessor, so callers
 * compare results against these constants. equals and hashCode use both fields.
 */
package com.rennefen.enums;

/** Result of an embedded authentication action */
public final class EmbeddedAuthenticationResult
{
	private final int type;
	private final String name;

	/*
	 * NEVER (EVER) RE-ORDER THESE VALUES
	 */
	public static final EmbeddedAuthenticationResult FAILED = new EmbeddedAuthenticationResult(0, "Failed");
	public static final EmbeddedAuthenticationResult RESET_PASSWORD = new EmbeddedAuthenticationResult(1, "Reset Password");
	public static final EmbeddedAuthenticationResult REGISTER_CARD = new EmbeddedAuthenticationResult(2, "Register Card");
	/**
	 * The name text differs from the constant name. equals compares it exactly as written, as with
	 * "InactiveUser", which has no space.
	 */
	public static final EmbeddedAuthenticationResult AUTO_RELEASED_SECURE_JOB = new EmbeddedAuthenticationResult(3, "Auth Released Secure Job");
	public static final EmbeddedAuthenticationResult AUTHENTICATED = new EmbeddedAuthenticationResult(4, "Authenticated");
	public static final EmbeddedAuthenticationResult INACTIVE_USER = new EmbeddedAuthenticationResult(5, "InactiveUser");


	private EmbeddedAuthenticationResult(int type, String name)
	{
		this.type = type;
		this.name = name;
	}

	public String toString()
	{
		return  "EmbeddedAuthenticationResult [type=" + name + "]";
	}

	public int hashCode()
	{
		final int prime = 127;
		int result = 1;
		// Uses prime 127 over name and code to stay consistent with equals.
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + type;
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null)
		{
			return false;
		}
		if (getClass() != obj.getClass())
		{
			return false;
		}
		EmbeddedAuthenticationResult other = (EmbeddedAuthenticationResult) obj;
		// All constants have non-null names, so this branch only guards equals against null.
		if (name == null)
		{
			if (other.name != null)
			{
				return false;
			}
		}
		else if (!name.equals(other.name))
		{
			return false;
		}
		if (type != other.type)
		{
			return false;
		}
		return true;
	}
}
