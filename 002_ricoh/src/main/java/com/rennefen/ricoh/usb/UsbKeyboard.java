/*
 * Turns the reports of a USB card reader that acts as a HID boot keyboard into text. A report is
 * 8 bytes: byte 0 holds the modifier keys, byte 1 is reserved, bytes 2-7 hold the usage codes of
 * the keys pressed. Only letters, digits and Enter are known; other codes give no text.
 */
package com.rennefen.ricoh.usb;

public class UsbKeyboard {

	private static final int LEFT_SHIFT = 0x02;
	private static final int RIGHT_SHIFT = 0x20;
	private static final int FIRST_LETTER = 0x04;
	private static final int LAST_LETTER = 0x1D;
	private static final int FIRST_DIGIT = 0x1E;
	private static final int LAST_DIGIT = 0x27;
	private static final int ENTER = 0x28;
	private static final String DIGITS = "1234567890";
	private static final String SHIFTED_DIGITS = "!@#$%^&*()";

	/**
	 * Translate one keyboard report into the text of its pressed keys
	 * @param buffer - the report: modifiers, reserved byte, up to 6 usage codes
	 * @return the text typed, "" for a release report; Enter gives "\n"
	 */
	public static String translateKeyboardBuffer(byte[] buffer) {
		StringBuffer text = new StringBuffer();
		boolean shift = buffer.length > 0 && (buffer[0] & (LEFT_SHIFT | RIGHT_SHIFT)) != 0;
		for (int i = 2; i < buffer.length && i < 8; i++) {
			int code = buffer[i] & 0xFF;
			if (code >= FIRST_LETTER && code <= LAST_LETTER) {
				char letter = (char) ('a' + code - FIRST_LETTER);
				text.append(shift ? Character.toUpperCase(letter) : letter);
			} else if (code >= FIRST_DIGIT && code <= LAST_DIGIT) {
				text.append((shift ? SHIFTED_DIGITS : DIGITS).charAt(code - FIRST_DIGIT));
			} else if (code == ENTER) {
				text.append('\n');
			}
		}
		return text.toString();
	}
}
