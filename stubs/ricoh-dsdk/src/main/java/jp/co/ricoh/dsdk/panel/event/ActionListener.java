/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.panel.event): listener of presses.
 */
package jp.co.ricoh.dsdk.panel.event;

/**
 * Told of the presses of a component.
 */
public interface ActionListener {

	/**
	 * Called when the component is pressed.
	 */
	void actionPerformed(ActionEvent event);
}
