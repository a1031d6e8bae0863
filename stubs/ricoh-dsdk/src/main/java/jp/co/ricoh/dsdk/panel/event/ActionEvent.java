/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.panel.event): a press of a panel component.
 */
package jp.co.ricoh.dsdk.panel.event;

import java.util.EventObject;

/**
 * Tells that a component, the source, was pressed.
 */
public class ActionEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Creates the event of a press on the source.
	 */
	public ActionEvent(Object source) {
		super(source);
	}
}
