/*
 * Defines eight job kinds as constants with codes 0 to 7 and names, obtainable from an integer
 * code, from a name matched without regard to case, or from an ActivityTypes value. The code and
 * activity conversions recognise only print, fax and scan and fall back to COPY otherwise. valueOf
 * recognises every constant and returns null when nothing matches. Equality uses both fields.
 */
package com.rennefen.enums;

public final class JobType {

  private final int type;
  private final String name;

  private JobType(int type, String name) {
    this.type = type;
    this.name = name;
  }

  public static final JobType UNKNOWN = new JobType(0, "Unknown");
  public static final JobType PRINT = new JobType(1, "Print");
  public static final JobType COPY = new JobType(2, "Copy");
  public static final JobType FAX = new JobType(3, "Fax");
  public static final JobType SCAN = new JobType(4, "Scan");
  public static final JobType POSTAL = new JobType(5, "Postal");
  public static final JobType MISC = new JobType(6, "Misc");
  public static final JobType PLOT = new JobType(7, "Plot");

  /**
   * Checks the SCAN, FAX and PRINT codes in turn and otherwise keeps COPY. So 4 gives SCAN, but 0,
   * 5, 7 or -1 all give COPY, never UNKNOWN, POSTAL, MISC or PLOT.
   */
  public static JobType parseInt(int type) {
    JobType jobType = JobType.COPY;

    if (JobType.SCAN.type == type)      jobType =JobType.SCAN;
    else if (JobType.FAX.type == type)  jobType =JobType.FAX;
    else if (JobType.PRINT.type == type)jobType =JobType.PRINT;

    return jobType;
  }
  
  /**
   * Compares against each constant's name ignoring case, so "print" or "PRINT" give PRINT. A null
   * argument or an unmatched name such as "Printing" gives null.
   */
  public static JobType valueOf(String name) {
    
    if (name == null)
      return null;
    
    if (UNKNOWN.getName().equalsIgnoreCase(name))
      return UNKNOWN;
    if (PRINT.getName().equalsIgnoreCase(name))
      return PRINT;
    if (COPY.getName().equalsIgnoreCase(name))
      return COPY;
    if (FAX.getName().equalsIgnoreCase(name))
      return FAX;
    if (SCAN.getName().equalsIgnoreCase(name))
      return SCAN;
    if (POSTAL.getName().equalsIgnoreCase(name))
      return POSTAL;
    if (MISC.getName().equalsIgnoreCase(name))
      return MISC;
    if (PLOT.getName().equalsIgnoreCase(name))
      return PLOT;
    
    return null;
  }

  /**
   * Compares by reference with the PRINT, FAX and SCAN activity constants; any other value, null
   * included, yields COPY.
   */
  public static JobType getTypeFromActivity(ActivityTypes activityType) {
    JobType jobType = JobType.COPY;

    if (activityType == ActivityTypes.PRINT)        jobType = JobType.PRINT;
    else if (activityType == ActivityTypes.FAX)     jobType = JobType.FAX;
    else if (activityType == ActivityTypes.SCAN)    jobType = JobType.SCAN;

    return jobType;
  }

  public String getName() {
    return this.name;
  }

  @Override
  public String toString() {
    
    StringBuffer theString = new StringBuffer();
    
    theString.append("JobType [");
    theString.append("type=").append(name).append("]");
    
    return theString.toString();
  }

  public int getType() {
    return this.type;
  }

  @Override
  public int hashCode() {
    final int prime = 151;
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
    JobType other = (JobType) obj;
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
