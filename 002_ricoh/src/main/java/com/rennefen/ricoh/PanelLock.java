package com.rennefen.ricoh;

import com.rennefen.util.LogManager;

import jp.co.ricoh.dsdk.system.LockMachineState;

/**
 * This class locks the control panel
 *
 */
public class PanelLock {

	private LockMachineState machineState;
	private Object lock;
	
	public PanelLock(Object lockObject) {
		// store the object which is locking the panel
		this.lock = lockObject; 
		machineState = LockMachineState.getInstance();
	}	
	
	/**
	 * Lock the panel so users cannot access other modes
	 */
	public void lockPanel() {
		LogManager.getLogger().trace("Locking panel...");
		machineState.lockPanelRelease(this.lock);
		// disable application switching
		machineState.lockIntShift(this.lock);
		LogManager.getLogger().debug("Lock panel:: is locked = " + isLocked() + ", is int shift locked = " + isIntShiftLocked());
	}
	
	/**
	 * Unlock the panel so users can access other modes panel.
	 */
	public void unlockPanel() {
		LogManager.getLogger().trace("Unlocking panel...");
		boolean unlockPanelRelease = machineState.unlockPanelRelease(this.lock);
		boolean unlockIntShift = machineState.unlockIntShift(this.lock);
		LogManager.getLogger().debug("Unlock panel:: unlockPanelRelease = " + unlockPanelRelease + 
				", unlockIntShift = " + unlockIntShift);
	}
	
	public boolean isLocked() {
		return machineState.isLockedPanelRelease();
	}
	
	public boolean isIntShiftLocked() {
		return machineState.isLockedIntShift();
	}	
}
