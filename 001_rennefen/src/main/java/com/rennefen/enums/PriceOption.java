/*
 * Defines six pricing bases as constants with codes 0 to 5 and names, converted in both
 * directions. toInteger and getName read the fields, getType maps a code back, and valueOf maps a
 * name back ignoring case. Unknown codes and names give null. Equality and hashing use the code
 * and the name together, with 31 as the multiplier.
 */
package com.rennefen.enums;

public final class PriceOption {

  private final int type;
  private final String name;

  private PriceOption(int type, String name) {
    this.type = type;
    this.name = name;
  }

  public static final PriceOption BY_PAGE = new PriceOption(0, "ByPage");
  public static final PriceOption BY_SQUARE_FOOT = new PriceOption(1, "BySquareFoot");
  /**
   * The constant name spells METER, but its stored name is "BySquareMetre", and valueOf matches
   * against the stored name.
   */
  public static final PriceOption BY_SQUARE_METER = new PriceOption(2, "BySquareMetre");
  public static final PriceOption PAPER_SIZE = new PriceOption(3, "PaperSize");
  public static final PriceOption BY_SQUARE_INCH = new PriceOption(4, "BySquareInch");
  public static final PriceOption BY_LINEAR_FOOT = new PriceOption(5, "ByLinearFoot");

  /**
   * Tries each constant's name in declaration order, ignoring case. So "bysquarefoot" gives
   * BY_SQUARE_FOOT, while "BySquareMeter" or null gives null.
   */
  public static PriceOption valueOf(String name) {

    if (name == null)
      return null;

    if (BY_PAGE.getName().equalsIgnoreCase(name))
      return BY_PAGE;
    if (BY_SQUARE_FOOT.getName().equalsIgnoreCase(name))
      return BY_SQUARE_FOOT;
    if (BY_SQUARE_METER.getName().equalsIgnoreCase(name))
      return BY_SQUARE_METER;
    if (PAPER_SIZE.getName().equalsIgnoreCase(name))
      return PAPER_SIZE;
    if (BY_SQUARE_INCH.getName().equalsIgnoreCase(name))
      return BY_SQUARE_INCH;
    if (BY_LINEAR_FOOT.getName().equalsIgnoreCase(name))
      return BY_LINEAR_FOOT;

    return null;
  }

  /**
   * Codes 0 to 5 map in declaration order, so 4 gives BY_SQUARE_INCH; 6 or a negative code gives
   * null.
   */
  public static PriceOption getType(int type) {

    PriceOption toReturn = null;

    switch (type) {

    case 0:
      toReturn = PriceOption.BY_PAGE;
      break;
    case 1:
      toReturn = PriceOption.BY_SQUARE_FOOT;
      break;
    case 2:
      toReturn = PriceOption.BY_SQUARE_METER;
      break;
    case 3:
      toReturn = PriceOption.PAPER_SIZE;
      break;
    case 4:
      toReturn = PriceOption.BY_SQUARE_INCH;
      break;
    case 5:
      toReturn = PriceOption.BY_LINEAR_FOOT;
      break;
    }

    return toReturn;
  }

  public int toInteger() {
    return type;
  }

  public String getName() {
    return this.name;
  }

  @Override
  public String toString() {

    StringBuffer theString = new StringBuffer();

    theString.append("PriceOption [");
    theString.append("type=").append(name).append("]");

    return theString.toString();
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((name == null) ? 0 : name.hashCode());
    // Adds the code after folding in the name's hash, so two options that differ only in code
    // still hash apart.
    result = prime * result + type;
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    PriceOption other = (PriceOption) obj;
    if (name == null) {
      if (other.name != null)
        return false;
    } else if (!name.equals(other.name))
      return false;
    if (type != other.type)
      return false;
    return true;
  }
}
