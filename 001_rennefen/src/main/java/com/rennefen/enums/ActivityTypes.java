/*
 * Pairs each activity kind with an int code and a display name. Instances are fixed singletons
 * created only through the private constructor. valueOf maps a display name back to its constant
 * and toInteger exposes the code. equals and hashCode both use name and code, so two equal
 * instances always share a hash.
 */
package com.rennefen.enums;

/** This class implements the standard enum pattern in java for activity types which are represented as ints.
 * It is immutable and therefore safe to pass across different contexts. */
public final class ActivityTypes
{
	private final int type;
	private final String name;

	/**
	 * The constructor is private, so the six constants below are the only instances and == works
	 * for comparison.
	 */
	private ActivityTypes(int type, String name)
	{
		this.type = type;
		this.name = name;
	}

	public static final ActivityTypes UNKNOWN = new ActivityTypes(-1, "Unknown");
	public static final ActivityTypes ALL = new ActivityTypes(0, "All");
	public static final ActivityTypes PRINT = new ActivityTypes(1, "Print");
	public static final ActivityTypes COPY= new ActivityTypes(2,"Copy");
	public static final ActivityTypes SCAN= new ActivityTypes(3,"Scan");
	public static final ActivityTypes FAX= new ActivityTypes(4,"Fax");

	@Override
	public String toString()
	{
		// Prints the display name, not the numeric code, despite the "type=" label. For example,
		// PRINT gives "ActivityTypes [type=Print]".
		return  "ActivityTypes [type=" + name + "]";
	}

	public int toInteger()
	{
		return type;
	}

	public String getName()
	{
		return name;
	}

	/**
	 * Matches display names exactly and case-sensitively. "print", "PRINT" or null all return null
	 * rather than a constant.
	 */
	public static ActivityTypes valueOf(String name)
	{
		ActivityTypes toReturn = null;

		if (UNKNOWN.name.equals(name))
		{
			toReturn = UNKNOWN;
		}
		else if (ALL.name.equals(name))
		{
			toReturn = ALL;
		}
		else if (PRINT.name.equals(name))
		{
			toReturn = PRINT;
		}
		else if (COPY.name.equals(name))
		{
			toReturn=COPY;
		}
		else if(SCAN.name.equals(name))
		{
			toReturn= SCAN;
		}
		else if (FAX.name.equals(name))
		{
			toReturn = FAX;
		}

		return toReturn;
	}

	@Override
	public int hashCode()
	{
		final int prime = 103;
		int result = 1;
		// Folds in the name first and then the code, using prime 103. This agrees with equals,
		// which compares the same two fields.
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + type;
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final ActivityTypes other = (ActivityTypes) obj;
		// Every constant has a non-null name, so this branch only keeps equals null-safe.
		if (name == null)
		{
			if (other.name != null)
				return false;
		}
		else if (!name.equals(other.name))
			return false;
		if (type != other.type)
			return false;
		return true;
	}


}
