/*
 * Lists copier models as an int code and a display name. The static getType(int) decodes codes 3,
 * 5 and 6 into constants and returns null for any other code. The instance getType() returns an
 * instance's own code; the two overloads differ only by parameters. isEmbeddedType tests that code
 * against the same three values.
 */
package com.rennefen.enums;

/** The different types of copiers */
public final class CopierType
{
	public static final CopierType RICOH_EMBEDDED = new CopierType(3, "Ricoh Embedded");
	public static final CopierType KYOCERA_EMBEDDED = new CopierType(5, "Kyocera Embedded");
	public static final CopierType LEXMARK_EMBEDDED = new CopierType(6, "Lexmark Embedded");
	
	private final int type;
	private final String name;
	
	/**
	 * Constructor for CopierType
	 * 
	 * @param type the numeric type
	 * @param name the display name
	 */
	private CopierType(int type, String name)
	{
		this.type = type;
		this.name = name;
	}

	/**
	 * Converts an int into the corresponding enum
	 * 
	 * @param val The integer value
	 * @return The corresponding enum.  Null if there isn't a match.
	 */
	public static CopierType getType(int val)
	{
		CopierType toReturn = null;
		
		switch(val)
		{
			case 3: toReturn = RICOH_EMBEDDED; break;
			case 5: toReturn = KYOCERA_EMBEDDED; break;
			case 6: toReturn = LEXMARK_EMBEDDED; break;
		}
		
		return toReturn;
	}
	
	/**
	 * Is this an embedded copier type?
	 * 
	 * @return true if this copier type is embedded
	 */
	public boolean isEmbeddedType()
	{
		// Tests codes rather than identity, so it agrees with the switch in getType(int). Adding a
		// constant with a new embedded code needs both places updated.
		return ((type == 3) || (type == 5) || (type == 6));
	}
	
	/**
	 * @return The type
	 */
	public int getType()
	{
		// This instance overload returns the raw code. For example, getType(5).getType() gives 5
		// again.
		return type;
	}
	
	@Override
	public int hashCode()
	{
		final int prime = 101;
		int result = 1;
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
		final CopierType other = (CopierType) obj;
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

	@Override
	public String toString()
	{
		// Shows the name, not the code. For example, RICOH_EMBEDDED gives "CopierType [type=Ricoh
		// Embedded]".
		StringBuffer toReturn = new StringBuffer("CopierType [");
		
		toReturn.append("type=" + name + "]");
		
		return toReturn.toString();
	}
}
