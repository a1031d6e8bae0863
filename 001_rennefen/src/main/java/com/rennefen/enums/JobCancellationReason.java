/*
 * Defines a fixed set of job cancellation reasons as constant instances, each pairing an integer
 * code from 0 to 14 with a display name. Callers turn a stored code back into its constant through
 * getType. Instances compare by value through equals and hashCode, which both use the code and the
 * name. Because the constructor is public, code elsewhere can build further instances, and these
 * equal a constant only when both fields match.
 */
package com.rennefen.enums;

public final class JobCancellationReason{
  
  /**
   * Numeric code; the cases in getType's switch must stay in step with the codes given to the
   * constants below.
   */
  private final int type;
  private final String name;
  
  /**
   * The constants are shared instances, and getType hands back these same references rather than
   * new objects.
   */
  public static final JobCancellationReason NONE = 
    new JobCancellationReason(0, "None");
  public static final JobCancellationReason APPLICATION = 
    new JobCancellationReason(1, "Application");
  public static final JobCancellationReason USER = 
    new JobCancellationReason(2, "User");
  public static final JobCancellationReason PRINTER = 
    new JobCancellationReason(3, "Printer");
  public static final JobCancellationReason REQUIRES_DUPLEX =
    new JobCancellationReason(4, "Requires Duplex");
  public static final JobCancellationReason MONO_ONLY =
    new JobCancellationReason(5, "Mono Only");
  public static final JobCancellationReason COLOR_ONLY =
    new JobCancellationReason(6, "Color Only");
  public static final JobCancellationReason N_UP =
    new JobCancellationReason(7, "Nup");
  public static final JobCancellationReason ZERO_BALANCE =
    new JobCancellationReason(8, "Zero Balance");
  public static final JobCancellationReason DISCONNECTED =
    new JobCancellationReason(9, "Disconnected");
  public static final JobCancellationReason SECURITY =
    new JobCancellationReason(10, "Security");
  public static final JobCancellationReason SERVER_ERROR =
    new JobCancellationReason(11, "Server Error");
  public static final JobCancellationReason CANNOT_DUPLEX =
      new JobCancellationReason(12, "Cannot Duplex");
  public static final JobCancellationReason CUSTOM =
    new JobCancellationReason(13, "Custom");
  public static final JobCancellationReason COMPATIBILITY =
    new JobCancellationReason(14, "Compatibility");
  
  public JobCancellationReason(int type, String name) {
    this.type = type;
    this.name = name;
  }
  
  /**
   * Maps a code to its constant through the switch. A code outside 0 to 14, such as -1 or 15,
   * matches no case and yields null, so callers must handle a null result.
   */
  public static JobCancellationReason getType(int type) {
    JobCancellationReason toReturn = null;
    
    switch (type) {
      case 0:
        toReturn = JobCancellationReason.NONE;
        break;
      case 1:
        toReturn = JobCancellationReason.APPLICATION;
        break;
      case 2:
        toReturn = JobCancellationReason.USER;
        break;
      case 3:
        toReturn = JobCancellationReason.PRINTER;
        break;
      case 4:
        toReturn = JobCancellationReason.REQUIRES_DUPLEX;
        break;
      case 5:
        toReturn = JobCancellationReason.MONO_ONLY;
        break;
      case 6:
        toReturn = JobCancellationReason.COLOR_ONLY;
        break;
      case 7:
        toReturn = JobCancellationReason.N_UP;
        break;
      case 8:
        toReturn = JobCancellationReason.ZERO_BALANCE;
        break;
      case 9:
        toReturn = JobCancellationReason.DISCONNECTED;
        break;
      case 10:
        toReturn = JobCancellationReason.SECURITY;
        break;
      case 11:
        toReturn = JobCancellationReason.SERVER_ERROR;
        break;
      case 12:
        toReturn = JobCancellationReason.CANNOT_DUPLEX;
        break;
      case 13:
        toReturn = JobCancellationReason.CUSTOM;
        break;
      case 14:
        toReturn = JobCancellationReason.COMPATIBILITY;
        break;
    }
    
    return toReturn;
  }
  
  @Override
  public String toString() {
    
    StringBuffer theString = new StringBuffer();
    
    theString.append("JobCancellationReason [");
    // Puts the name behind a "type=" label, so USER gives "JobCancellationReason [type=User]" and
    // the numeric code never appears.
    theString.append("type=").append(name).append("]");
    
    return theString.toString();
  }

  @Override
  public int hashCode() {
    final int prime = 757;
    int result = 1;
    // Folds in the name first and the code second, with 757 as the multiplier. With a null name
    // the hash is 757 * 757 + type, for example 573049 + 2 for code 2.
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
    JobCancellationReason other = (JobCancellationReason) obj;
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
