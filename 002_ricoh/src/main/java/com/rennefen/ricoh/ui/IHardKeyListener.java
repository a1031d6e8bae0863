/*
 * Callback receiving a single character from a hardware key.
 */
package com.rennefen.ricoh.ui;

public interface IHardKeyListener {

	public void receiveHardKey(char key);
}
