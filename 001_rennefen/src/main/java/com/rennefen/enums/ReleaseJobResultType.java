/*
 * Defines four outcomes of releasing a job as constants with codes 0 to 3 and names, and maps a
 * stored code back through getType. Equality compares the code and the name, so an instance built
 * through the public constructor with the same pair equals the matching constant. Hashing uses the
 * same two fields with 277 as the multiplier.
 */
package com.rennefen.enums;

public final class ReleaseJobResultType {
  
  private final int type;
  private final String name;
  
  /**
   * Public, so callers can build instances beyond the four constants; getType never returns such
   * instances.
   */
  public ReleaseJobResultType(int type, String name) {
    this.type = type;
    this.name = name;
  }
  
  public static final ReleaseJobResultType SUCCESS = 
    new ReleaseJobResultType(0, "Success");
  public static final ReleaseJobResultType CANCEL = 
    new ReleaseJobResultType(1, "Cancel");
  public static final ReleaseJobResultType CANCEL_WITH_MESSAGE = 
    new ReleaseJobResultType(2, "Cancel with Message");
  public static final ReleaseJobResultType NOT_READY =
      new ReleaseJobResultType(3, "Not Ready");
  
  @Override
  public String toString() {
    
    StringBuffer theString = new StringBuffer();
    
    theString.append("ReleaseJobResultType [");
    theString.append("type=").append(name).append("]");
    
    return theString.toString();
  }
  
  /**
   * Returns one of the four constants for codes 0 to 3 and null otherwise, so 3 gives NOT_READY
   * and 4 gives null.
   */
  public static ReleaseJobResultType getType(int type) {
    ReleaseJobResultType toReturn = null;
    
    switch (type) {
      case 0:
        toReturn = ReleaseJobResultType.SUCCESS;
        break;
      case 1:
        toReturn = ReleaseJobResultType.CANCEL;
        break;
      case 2:
        toReturn = ReleaseJobResultType.CANCEL_WITH_MESSAGE;
        break;
      case 3:
        toReturn = ReleaseJobResultType.NOT_READY;
        break;
    }
    
    return toReturn;
  }

  @Override
  public int hashCode() {
    final int prime = 277;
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
    ReleaseJobResultType other = (ReleaseJobResultType) obj;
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
