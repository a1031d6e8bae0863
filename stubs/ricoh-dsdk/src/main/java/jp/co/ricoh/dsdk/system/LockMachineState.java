/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.system): the panel locks. Each lock is held by the
 * owners that took it and stays on while any of them holds it.
 */
package jp.co.ricoh.dsdk.system;

import java.util.ArrayList;
import java.util.List;

/**
 * The panel-release lock (keeps users out of the other modes) and the interrupt-shift lock (keeps
 * other applications from taking over), per owner.
 */
public class LockMachineState {

	private static final LockMachineState instance = new LockMachineState();

	private final List panelReleaseOwners = new ArrayList();
	private final List intShiftOwners = new ArrayList();

	private LockMachineState() {
	}

	/**
	 * @return the machine's locks
	 */
	public static LockMachineState getInstance() {
		return instance;
	}

	/**
	 * Takes the panel-release lock for the owner.
	 */
	public synchronized void lockPanelRelease(Object owner) {
		if (!panelReleaseOwners.contains(owner)) {
			panelReleaseOwners.add(owner);
		}
	}

	/**
	 * Gives up the owner's panel-release lock.
	 * @return true if the owner held it
	 */
	public synchronized boolean unlockPanelRelease(Object owner) {
		return panelReleaseOwners.remove(owner);
	}

	/**
	 * @return true while any owner holds the panel-release lock
	 */
	public synchronized boolean isLockedPanelRelease() {
		return !panelReleaseOwners.isEmpty();
	}

	/**
	 * Takes the interrupt-shift lock for the owner.
	 */
	public synchronized void lockIntShift(Object owner) {
		if (!intShiftOwners.contains(owner)) {
			intShiftOwners.add(owner);
		}
	}

	/**
	 * Gives up the owner's interrupt-shift lock.
	 * @return true if the owner held it
	 */
	public synchronized boolean unlockIntShift(Object owner) {
		return intShiftOwners.remove(owner);
	}

	/**
	 * @return true while any owner holds the interrupt-shift lock
	 */
	public synchronized boolean isLockedIntShift() {
		return !intShiftOwners.isEmpty();
	}
}
