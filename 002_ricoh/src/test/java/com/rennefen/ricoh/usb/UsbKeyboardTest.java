package com.rennefen.ricoh.usb;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UsbKeyboardTest {

	@Test
	public void turnsTheReportsOfASwipeIntoTheCardText() {
		// "Ab09" then Enter; each key press is followed by a release report, as a reader sends them.
		byte[][] reports = {
				{ 0x02, 0, 0x04, 0, 0, 0, 0, 0 }, new byte[8],
				{ 0, 0, 0x05, 0, 0, 0, 0, 0 }, new byte[8],
				{ 0, 0, 0x27, 0, 0, 0, 0, 0 }, new byte[8],
				{ 0x20, 0, 0x26, 0, 0, 0, 0, 0 }, new byte[8],
				{ 0, 0, 0x26, 0x28, 0, 0, 0, 0 }, new byte[8] };
		StringBuffer card = new StringBuffer();
		for (int i = 0; i < reports.length; i++) {
			card.append(UsbKeyboard.translateKeyboardBuffer(reports[i]));
		}
		assertEquals("Ab0(9\n", card.toString());
	}
}
