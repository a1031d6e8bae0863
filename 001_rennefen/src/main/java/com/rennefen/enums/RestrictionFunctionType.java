/*
 * Defines a fixed set of restriction function constants, each pairing an integer code from 0 to 9
 * with a display name. The constructor is private, so the ten static instances are the only ones.
 * Callers turn a name into a constant with valueOf, read the code back with toInteger and read the
 * name with getName. equals and hashCode both use the code and the name, so two instances match
 * only when both agree.
 */
package com.rennefen.enums;

/**
 * Restriction function types.
 */
public final class RestrictionFunctionType {

	/**
	 * The constants and valueOf share these names, so renaming one changes both the display name
	 * and the text valueOf accepts.
	 */
	private static final String ALL_NAME = "All";
	private static final String MONOPRINTS_NAME = "MonoPrints";
	private static final String COLORPRINTS_NAME = "ColorPrints";
	private static final String ALLPRINTS_NAME = "AllPrints";
	private static final String MONOCOPIES_NAME = "MonoCopies";
	private static final String COLORCOPIES_NAME = "ColorCopies";
	private static final String ALLCOPIES_NAME = "AllCopies";
	private static final String ALLSCANS_NAME = "AllScans";
	private static final String ALLFAXES_NAME = "AllFaxes";
	private static final String ALLCOLOR_NAME = "AllColor";

	/**
	 * Codes run from 0 to 9 in declaration order, and toInteger returns them unchanged, so
	 * reassigning one changes what callers read for that constant.
	 */
	public static final RestrictionFunctionType ALL = new RestrictionFunctionType(
			0, ALL_NAME);
	public static final RestrictionFunctionType MONO_PRINTS = new RestrictionFunctionType(
			1, MONOPRINTS_NAME);
	public static final RestrictionFunctionType COLOR_PRINTS = new RestrictionFunctionType(
			2, COLORPRINTS_NAME);
	public static final RestrictionFunctionType ALL_PRINTS = new RestrictionFunctionType(
			3, ALLPRINTS_NAME);
	public static final RestrictionFunctionType MONO_COPIES = new RestrictionFunctionType(
			4, MONOCOPIES_NAME);
	public static final RestrictionFunctionType COLOR_COPIES = new RestrictionFunctionType(
			5, COLORCOPIES_NAME);
	public static final RestrictionFunctionType ALL_COPIES = new RestrictionFunctionType(
			6, ALLCOPIES_NAME);
	public static final RestrictionFunctionType ALL_SCANS = new RestrictionFunctionType(
			7, ALLSCANS_NAME);
	public static final RestrictionFunctionType ALL_FAXES = new RestrictionFunctionType(
			8, ALLFAXES_NAME);
	public static final RestrictionFunctionType ALL_COLOR = new RestrictionFunctionType(
			9, ALLCOLOR_NAME);
	private final int type;
	private final String name;

	private RestrictionFunctionType(int type, String name) {
		this.type = type;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int toInteger() {
		return type;
	}

	public static RestrictionFunctionType valueOf(String name) {
		// Tries each name in turn, ignoring case, and returns null for a null or unrecognised name
		// instead of throwing. For example, "monoprints" gives MONO_PRINTS, whose toInteger is 1,
		// while "Mono Prints" gives null.
		if (name == null) {
			return null;
		} else if (ALL_NAME.equalsIgnoreCase(name)) {
			return ALL;
		} else if (MONOPRINTS_NAME.equalsIgnoreCase(name)) {
			return MONO_PRINTS;
		} else if (COLORPRINTS_NAME.equalsIgnoreCase(name)) {
			return COLOR_PRINTS;
		} else if (ALLPRINTS_NAME.equalsIgnoreCase(name)) {
			return ALL_PRINTS;
		} else if (MONOCOPIES_NAME.equalsIgnoreCase(name)) {
			return MONO_COPIES;
		} else if (COLORCOPIES_NAME.equalsIgnoreCase(name)) {
			return COLOR_COPIES;
		} else if (ALLCOPIES_NAME.equalsIgnoreCase(name)) {
			return ALL_COPIES;
		} else if (ALLSCANS_NAME.equalsIgnoreCase(name)) {
			return ALL_SCANS;
		} else if (ALLFAXES_NAME.equalsIgnoreCase(name)) {
			return ALL_FAXES;
		} else if (ALLCOLOR_NAME.equalsIgnoreCase(name)) {
			return ALL_COLOR;
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Folds the name's hash and the code together with the prime 499, using the same two
		// fields that equals compares.
		final int prime = 499;
		int result = 1;
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + type;
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		RestrictionFunctionType other = (RestrictionFunctionType) obj;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (type != other.type)
			return false;
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Shows the name rather than the integer code, e.g. RestrictionFunctionType
		// [type=AllColor] for ALL_COLOR.
		return "RestrictionFunctionType [type=" + name + "]";
	}

}
