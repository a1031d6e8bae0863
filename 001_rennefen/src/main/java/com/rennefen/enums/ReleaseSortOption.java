/*
 * Defines two release sort orders as constants with codes 0 and 1 and names, each obtainable from
 * its name or its code through the overloaded getType methods. toInteger gives the code back.
 * Equality and hashing use the code and the name, with 3847 as the multiplier. Unlike the other
 * types here, the class is not final, and equals requires exactly the same class.
 */
package com.rennefen.enums;

import org.apache.commons.lang.StringUtils;

public class ReleaseSortOption {
  
  private final int type;
  private final String name;
  
  private ReleaseSortOption(int type, String name) {
    this.type = type;
    this.name = name;
  }
  
  public static final ReleaseSortOption OLDEST_FIRST = 
      new ReleaseSortOption(0, "OldestJobsFirst");
  public static final ReleaseSortOption NEWEST_FIRST = 
      new ReleaseSortOption(1, "NewestJobsFirst");
  
  /**
   * Uses StringUtils.equals, which accepts null and is case-sensitive, against the literal names,
   * so null or "oldestjobsfirst" gives null.
   */
  public static ReleaseSortOption getType(String name) {
    
    ReleaseSortOption toReturn = null;
    
    if (StringUtils.equals(name, "OldestJobsFirst")) {
      toReturn = ReleaseSortOption.OLDEST_FIRST;
    } else if (StringUtils.equals(name, "NewestJobsFirst")) {
      toReturn = ReleaseSortOption.NEWEST_FIRST;
    }
    
    return toReturn;
  }
  
  /**
   * Code 0 gives OLDEST_FIRST and 1 gives NEWEST_FIRST, and toInteger inverts this mapping; any
   * other code gives null.
   */
  public static ReleaseSortOption getType(int type) {
    
    ReleaseSortOption toReturn = null;
    
    switch (type) {
    
      case 0:
        toReturn = OLDEST_FIRST;
        break;
      case 1:
        toReturn = NEWEST_FIRST;
        break;
    }
    
    return toReturn;
  }
  
  public int toInteger() {
    return type;
  }
  
  @Override
  public String toString() {
    
    StringBuffer theString = new StringBuffer();
    
    theString.append("ReleaseSortOption [");
    theString.append("type=").append(name).append("]");
    
    return theString.toString();
  }

  @Override
  public int hashCode() {
    final int prime = 3847;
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
    ReleaseSortOption other = (ReleaseSortOption) obj;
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
