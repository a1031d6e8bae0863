/*
 * Defines four network kinds as constants with codes 0 to 3 and display names, and maps a stored
 * code back to its constant through getType. Equality and hashing use both the code and the name,
 * with 163 as the hash multiplier.
 */
package com.rennefen.enums;

public final class NetworkType {
  
  private final int type;
  private final String name;
  
  public static final NetworkType WINDOWS_PEER = new NetworkType(0, "Windows Peer");
  public static final NetworkType WINDOWS_NT = new NetworkType(1, "Windows NT");
  public static final NetworkType ACTIVE_DIRECTORY = new NetworkType(2, "Active Directory");
  /**
   * Its name is in capitals, unlike the other three. Nothing here looks up by name, so only the
   * toString output reflects this.
   */
  public static final NetworkType GENERIC_LDAP = new NetworkType(3, "GENERIC LDAP"); 
  
  private NetworkType(int type, String name) {
    this.type = type;
    this.name = name;
  }
  
  @Override
  public String toString() {
    
    StringBuffer theString = new StringBuffer();
    
    theString.append("NetworkType [");
    // Shows the name behind a "type=" label, for example "NetworkType [type=Windows NT]" for
    // WINDOWS_NT; the code is left out.
    theString.append("type=").append(name).append("]");
    
    return theString.toString();
  }
  
  /**
   * Returns null for any code outside 0 to 3, so a stored value of 4 yields no constant.
   */
  public static NetworkType getType(int type) {
    NetworkType networkType = null;
    
    switch (type) {
      case 0:
        networkType = NetworkType.WINDOWS_PEER;
        break;
      case 1:
        networkType = NetworkType.WINDOWS_NT;
        break;
      case 2:
        networkType = NetworkType.ACTIVE_DIRECTORY;
        break;
      case 3:
        networkType = NetworkType.GENERIC_LDAP;
        break;
    }
    
    return networkType;
  }

  @Override
  public int hashCode() {
    final int prime = 163;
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
    NetworkType other = (NetworkType) obj;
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
