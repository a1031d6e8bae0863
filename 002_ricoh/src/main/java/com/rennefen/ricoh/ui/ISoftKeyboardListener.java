/*
 * Callback receiving text entered on the on-screen keyboard.
 */
package com.rennefen.ricoh.ui;

public interface ISoftKeyboardListener {

	public void receiveKeyboardText(String text);
}
