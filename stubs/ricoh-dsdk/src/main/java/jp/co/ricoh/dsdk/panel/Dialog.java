/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.panel): a dialog shown over a window.
 */
package jp.co.ricoh.dsdk.panel;

/**
 * A window owned by another window, modal or not.
 */
public class Dialog extends Window {

	private final Window owner;
	private boolean modal;

	/**
	 * Creates a hidden dialog owned by the window.
	 */
	public Dialog(Window owner, boolean modal) {
		this.owner = owner;
		this.modal = modal;
	}

	/**
	 * @return the window owning this dialog
	 */
	public Window getOwner() {
		return owner;
	}

	/**
	 * Makes the dialog modal or not.
	 */
	public void setModal(boolean modal) {
		this.modal = modal;
	}

	/**
	 * @return true when the dialog is modal
	 */
	public boolean isModal() {
		return modal;
	}
}
