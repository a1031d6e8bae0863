/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.auth.external): the device's register of external
 * login modules, one per slot.
 */
package jp.co.ricoh.dsdk.auth.external;

import java.util.HashMap;
import java.util.Map;

import jp.co.ricoh.dsdk.auth.LoginModuleSetException;

/**
 * Registers the login modules of applications, one per slot.
 */
public class ExternalAuthManager {

	private static final Map modules = new HashMap();

	private ExternalAuthManager() {
	}

	/**
	 * Sets the module in the slot.
	 * @return false if the slot holds another module
	 */
	public static synchronized boolean addExternalLoginModule(ExternalLoginModule module, byte slot)
			throws LoginModuleSetException {
		Byte key = Byte.valueOf(slot);
		Object current = modules.get(key);
		if (current != null && current != module) {
			return false;
		}
		modules.put(key, module);
		return true;
	}

	/**
	 * Takes the module out of the slot.
	 * @return false if the slot did not hold it
	 */
	public static synchronized boolean removeExternalLoginModule(ExternalLoginModule module, byte slot) {
		Byte key = Byte.valueOf(slot);
		if (modules.get(key) != module) {
			return false;
		}
		modules.remove(key);
		return true;
	}
}
