/*
 * Lists allowance kinds as int-code and name pairs, with getType mapping a code to its constant.
 * The constructor is public, so callers can create instances beyond the six constants. Because
 * equals compares name and code, such an instance equals the constant with the same pair.
 */
package com.rennefen.enums;

/** This class implements the enum pattern in java for allowance types which are represented as ints. */
public final class AllowanceType
{
	private final int type;
	private final String name;

	public static final AllowanceType NONE = new AllowanceType(0, "None");
	public static final AllowanceType COST= new AllowanceType(1,"Cost");
	public static final AllowanceType TOTAL_PAGES= new AllowanceType(2,"Total Pages");
	public static final AllowanceType BW_PAGES= new AllowanceType(3,"BW Pages");
	public static final AllowanceType COLOR_PAGES= new AllowanceType(4,"Color Pages");
	public static final AllowanceType BW_COLOR_PAGES= new AllowanceType(5,"BW/Color Pages");
	/**
	 * This constructor is public, unlike the other classes here. new AllowanceType(1, "Cost")
	 * equals COST but is a separate object, so compare with equals, not ==.
	 */
	public AllowanceType(int type, String name)
	{
		this.type = type;
		this.name = name;
	}

	@Override
	public String toString()
	{
		return  "AllowanceType [type=" + name + "]";
	}

	public int toInteger()
	{
		return type;
	}

	/**
	 * Codes 0 to 5 map to the constants in declaration order. Any other code, such as -1 or 6,
	 * matches no case and returns null.
	 */
	public static AllowanceType getType(int type)
	{
		AllowanceType toReturn = null;
		switch(type)
		{
			case 0:
			{
				toReturn = NONE;
				break;
			}
			case 1:
			{
				toReturn = COST;
				break;
			}
			case 2:
			{
				toReturn= TOTAL_PAGES;
				break;
			}
			case 3:
			{
				toReturn=BW_PAGES;
				break;
			}
			case 4:{toReturn =COLOR_PAGES;break;}
			case 5:{toReturn=BW_COLOR_PAGES;break;}
		}
		return toReturn;
	}
	
	@Override
	public int hashCode()
	{
		final int prime = 251;
		int result = 1;
		// The hash uses the same name and code as equals, so equal instances from the public
		// constructor share a hash.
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
		final AllowanceType other = (AllowanceType) obj;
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
