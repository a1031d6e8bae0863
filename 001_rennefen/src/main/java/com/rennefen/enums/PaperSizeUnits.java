/*
 * Defines three units for paper sizes as constants with codes 0 to 2 and names, convertible both
 * ways. toInteger and getName read the fields, while getType and valueOf turn a code or a name
 * back into its constant. Both lookups return null when nothing matches, and equality uses the
 * code and the name together.
 */
package com.rennefen.enums;

public final class PaperSizeUnits {

  private final int type;
  private final String name;

  private PaperSizeUnits(int type, String name) {
    this.type = type;
    this.name = name;
  }

  @Override
  public String toString() {

    StringBuffer theString = new StringBuffer();

    theString.append("PaperSizeUnits [");
    theString.append("type=").append(name).append("]");

    return theString.toString();
  }

  public static final PaperSizeUnits INCHES = new PaperSizeUnits(0, "Inches");
  public static final PaperSizeUnits MILLIMETRES = new PaperSizeUnits(1, "Millimetres");
  public static final PaperSizeUnits CENTIMETRES = new PaperSizeUnits(2, "Centimetres");

  public int toInteger() {
    return type;
  }

  public String getName() {
    return this.name;
  }

  /**
   * Matches names ignoring case, so "inches" gives INCHES. The spelling must be "Millimetres" or
   * "Centimetres", so "Millimeters" gives null, as does a null argument.
   */
  public static PaperSizeUnits valueOf(String name) {

    if (name == null) return null;

    if (INCHES.getName().equalsIgnoreCase(name))        return INCHES;
    if (MILLIMETRES.getName().equalsIgnoreCase(name))   return MILLIMETRES;
    if (CENTIMETRES.getName().equalsIgnoreCase(name))   return CENTIMETRES;

    return null;
  }

  /**
   * Inverse of toInteger for the three defined codes: getType(1) returns MILLIMETRES, whose
   * toInteger is 1. Any other code returns null.
   */
  public static PaperSizeUnits getType(int type) {

    PaperSizeUnits paperSizeUnits = null;

    switch (type) {

    case 0:
      paperSizeUnits = PaperSizeUnits.INCHES;
      break;
    case 1:
      paperSizeUnits = PaperSizeUnits.MILLIMETRES;
      break;
    case 2:
      paperSizeUnits = PaperSizeUnits.CENTIMETRES;
      break;
    }

    return paperSizeUnits;
  }

  @Override
  public int hashCode() {
    final int prime = 211;
    int result = 1;
    result = prime * result + ((name == null) ? 0 : name.hashCode());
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
    PaperSizeUnits other = (PaperSizeUnits) obj;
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
