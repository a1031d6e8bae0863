/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.system): facts about the machine, such as
 * dsdk.machine.serialcode, read from the Java system properties of the same names.
 */
package jp.co.ricoh.dsdk.system;

/**
 * Facts about the machine.
 */
public class SystemInfo {

	/**
	 * @return the machine's value of the name (the system property of that name), or null
	 */
	public String getProperty(String name) {
		return System.getProperty(name);
	}
}
