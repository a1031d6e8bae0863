/*
 * Defines four options for applying percentage modifiers as constants with codes 0 to 3 and names.
 * toInteger gives the stored code and getType turns a code back into its constant, returning null
 * for codes it does not know. There is no lookup by name. Equality and hashing use the code and
 * the name, with 167 as the multiplier.
 */
package com.rennefen.enums;

public final class PercentageModifierOption {

  private final int type;
  private final String name;

  private PercentageModifierOption(int type, String name) {
    this.type = type;
    this.name = name;
  }

  @Override
  public String toString() {

    StringBuffer theString = new StringBuffer();

    theString.append("PercentageModifierOption [");
    // Prints only the name, for example "PercentageModifierOption [type=Apply as we go]".
    theString.append("type=").append(name).append("]");

    return theString.toString();
  }

  public static final PercentageModifierOption LEGACY = new PercentageModifierOption(0, "Legacy");
  public static final PercentageModifierOption APPLY_AS_WE_GO = new PercentageModifierOption(1, "Apply as we go");
  public static final PercentageModifierOption USE_HIGHEST = new PercentageModifierOption(2, "Use Highest");
  public static final PercentageModifierOption USE_LOWEST = new PercentageModifierOption(3, "Use Lowest");

  /**
   * Round-trips with getType: USE_HIGHEST gives 2, and getType(2) gives USE_HIGHEST back.
   */
  public int toInteger() {
    return type;
  }

  /**
   * The switch covers exactly codes 0 to 3; a code of 4 or a negative code leaves modOption null.
   */
  public static PercentageModifierOption getType(int type) {

    PercentageModifierOption modOption = null;

    switch (type) {

    case 0:
      modOption = PercentageModifierOption.LEGACY;
      break;
    case 1:
      modOption = PercentageModifierOption.APPLY_AS_WE_GO;
      break;
    case 2:
      modOption = PercentageModifierOption.USE_HIGHEST;
      break;
    case 3:
      modOption = PercentageModifierOption.USE_LOWEST;
      break;
    }

    return modOption;
  }

  @Override
  public int hashCode() {
    final int prime = 167;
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
    PercentageModifierOption other = (PercentageModifierOption) obj;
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
