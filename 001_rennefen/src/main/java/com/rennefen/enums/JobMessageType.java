/*
 * Defines three job message kinds as constants with a private constructor, each pairing a code
 * from 0 to 2 with a name, and maps a stored code back to its constant through getType. Equality
 * and hashing use both fields, with 821 as the hash multiplier.
 */
package com.rennefen.enums;

public final class JobMessageType {
  
  private final int type;
  private final String name;
  
  /**
   * Takes the name before the code, the reverse of the other types in this package, so argument
   * order matters when adding a constant.
   */
  private JobMessageType(String name, int type) {
    this.type = type;
    this.name = name;
  }
  
  public static final JobMessageType CANCEL_JOB = new JobMessageType("CancelJob", 0);
  public static final JobMessageType OPTION_CANCEL_JOB = new JobMessageType("OptionCancelJob", 1);
  public static final JobMessageType CONTINUE_JOB = new JobMessageType("ContinueJob", 2);
  
  /**
   * Codes 0, 1 and 2 return their constants; any other code, such as 3, matches no case and yields
   * null.
   */
  public static JobMessageType getType(int type) {
    JobMessageType toReturn = null;
    
    switch (type) {
      case 0:
        toReturn = JobMessageType.CANCEL_JOB;
        break;
      case 1:
        toReturn = JobMessageType.OPTION_CANCEL_JOB;
        break;
      case 2:
        toReturn = JobMessageType.CONTINUE_JOB;
    }
    
    return toReturn;
  }
  
  @Override
  public String toString() {
    
    StringBuffer theString = new StringBuffer();
    
    theString.append("JobMessageType [");
    theString.append("type=").append(name).append("]");
    
    return theString.toString();
  }

  @Override
  public int hashCode() {
    final int prime = 821;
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
    JobMessageType other = (JobMessageType) obj;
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
