package com.rennefen.enums;

import java.io.Serializable;

/**
 * Names the possible first steps of an embedded session as fixed code and name pairs that can be
 * serialized. The constructor is private and no decoder or code accessor is present, so callers
 * compare results against the constants. equals and hashCode use both name and code, which also
 * holds for deserialized copies.
 */
public final class EmbeddedStartResult implements Serializable
{

	/**
	 * No readResolve is defined, so a deserialized result is a new object that equals its constant
	 * but is not ==.
	 */
	private static final long serialVersionUID = -1917451512502497031L;
	private final int type;
	private final String name;

	/*
	 * NEVER (EVER) RE-ORDER THESE VALUES
	 */
	public static final EmbeddedStartResult START_PAGE = new EmbeddedStartResult(0, "Start Page");
	/**
	 * Codes run 0 to 6 in declaration order, matching the position of each constant.
	 */
	public static final EmbeddedStartResult START_PAGE_AND_RELEASE_CODE = new EmbeddedStartResult(1, "Start Page and Release Code");
	public static final EmbeddedStartResult RELEASE_CODE = new EmbeddedStartResult(2, "Release Code");
	public static final EmbeddedStartResult REQUEST_AUTHENTICATION = new EmbeddedStartResult(3, "Request Authentication");
	public static final EmbeddedStartResult START_COPY_JOB = new EmbeddedStartResult(4, "Start Copy Job");
	public static final EmbeddedStartResult ASK_COPY_OR_SECURE = new EmbeddedStartResult(5, "Ask Copy or Secure");
	public static final EmbeddedStartResult SHOW_SECURE_JOBS = new EmbeddedStartResult(6, "Show Secure Jobs");


	private EmbeddedStartResult(int type, String name)
	{
		this.type = type;
		this.name = name;
	}

	public String toString()
	{
		// Prints the name, for example "EmbeddedStartResult [type=Show Secure Jobs]".
		return  "EmbeddedStartResult [type=" + name + "]";
	}

	public int hashCode()
	{
		final int prime = 149;
		int result = 1;
		// Uses prime 149 over name and code, the same fields equals compares.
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
		EmbeddedStartResult other = (EmbeddedStartResult) obj;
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
