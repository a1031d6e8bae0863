/*
 * Stand-in of a javax.usb implementation (the device's USB host stack): a USB card reader that acts
 * as a HID boot keyboard. A swipe types the card's data and Enter as 8-byte keyboard reports on
 * the interrupt-IN endpoint 0x81 of interface 0.
 */
package devicehost.usb;

import java.util.ArrayList;
import java.util.List;

import javax.usb.UsbConfiguration;
import javax.usb.UsbConfigurationDescriptor;
import javax.usb.UsbDevice;
import javax.usb.UsbDeviceDescriptor;
import javax.usb.UsbEndpoint;
import javax.usb.UsbInterface;
import javax.usb.UsbInterfaceDescriptor;
import javax.usb.UsbInterfacePolicy;

/**
 * The virtual card reader.
 */
public class CardReaderDevice extends VirtualUsbDevice {

	private static final short VENDOR_ID = (short) 0xF055;
	private static final int LEFT_SHIFT = 0x02;
	private static final int FIRST_LETTER = 0x04;
	private static final int FIRST_DIGIT = 0x1E;
	private static final int DIGIT_ZERO = 0x27;
	private static final int ENTER = 0x28;

	private final ReaderInterface readerInterface = new ReaderInterface();
	private final InterruptEndpoint endpoint = new InterruptEndpoint();
	private final ReaderConfiguration configuration = new ReaderConfiguration();
	private final Descriptor descriptor = new Descriptor();

	/**
	 * Swipes a card: the reader types the data (letters and digits) and Enter, each key press
	 * followed by a release report.
	 * @throws IllegalArgumentException for a character a card reader does not type
	 */
	public void swipe(String data) {
		List reports = new ArrayList();
		for (int i = 0; i < data.length(); i++) {
			char c = data.charAt(i);
			if (c >= 'a' && c <= 'z') {
				reports.add(report(0, FIRST_LETTER + c - 'a'));
			} else if (c >= 'A' && c <= 'Z') {
				reports.add(report(LEFT_SHIFT, FIRST_LETTER + c - 'A'));
			} else if (c >= '1' && c <= '9') {
				reports.add(report(0, FIRST_DIGIT + c - '1'));
			} else if (c == '0') {
				reports.add(report(0, DIGIT_ZERO));
			} else {
				throw new IllegalArgumentException("A card reader does not type '" + c + "'");
			}
			reports.add(new byte[8]);
		}
		reports.add(report(0, ENTER));
		reports.add(new byte[8]);
		for (int i = 0; i < reports.size(); i++) {
			endpoint.getPipe().queue((byte[]) reports.get(i));
		}
	}

	/**
	 * @return true while queued reports wait for a submission that is already waiting
	 */
	public boolean isDelivering() {
		return endpoint.getPipe().isDelivering();
	}

	private static byte[] report(int modifiers, int usage) {
		byte[] report = new byte[8];
		report[0] = (byte) modifiers;
		report[2] = (byte) usage;
		return report;
	}

	public boolean isUsbHub() {
		return false;
	}

	public UsbConfiguration getActiveUsbConfiguration() {
		return configuration;
	}

	public UsbDeviceDescriptor getUsbDeviceDescriptor() {
		return descriptor;
	}

	public String toString() {
		return "virtual card reader";
	}

	/**
	 * The device descriptor: the vendor id is what the application reads.
	 */
	private static class Descriptor implements UsbDeviceDescriptor {

		public short idVendor() {
			return VENDOR_ID;
		}

		public short bcdUSB() { throw unsupported(); }
		public byte bDeviceClass() { throw unsupported(); }
		public byte bDeviceSubClass() { throw unsupported(); }
		public byte bDeviceProtocol() { throw unsupported(); }
		public byte bMaxPacketSize0() { throw unsupported(); }
		public short idProduct() { throw unsupported(); }
		public short bcdDevice() { throw unsupported(); }
		public byte iManufacturer() { throw unsupported(); }
		public byte iProduct() { throw unsupported(); }
		public byte iSerialNumber() { throw unsupported(); }
		public byte bNumConfigurations() { throw unsupported(); }
		public byte bLength() { throw unsupported(); }
		public byte bDescriptorType() { throw unsupported(); }
	}

	/**
	 * The active configuration: interface 0 only.
	 */
	private class ReaderConfiguration implements UsbConfiguration {

		public UsbInterface getUsbInterface(byte number) {
			return number == 0 ? readerInterface : null;
		}

		public boolean isActive() { throw unsupported(); }
		public List getUsbInterfaces() { throw unsupported(); }
		public boolean containsUsbInterface(byte number) { throw unsupported(); }
		public UsbDevice getUsbDevice() { throw unsupported(); }
		public UsbConfigurationDescriptor getUsbConfigurationDescriptor() { throw unsupported(); }
		public String getConfigurationString() { throw unsupported(); }

		public String toString() {
			return "configuration 1 of the virtual card reader";
		}
	}

	/**
	 * Interface 0: the keyboard interface, with the interrupt-IN endpoint.
	 */
	private class ReaderInterface implements UsbInterface {

		private boolean claimed;

		public synchronized void claim() {
			claimed = true;
		}

		public synchronized void release() {
			claimed = false;
		}

		public synchronized boolean isClaimed() {
			return claimed;
		}

		public List getUsbEndpoints() {
			List endpoints = new ArrayList();
			endpoints.add(endpoint);
			return endpoints;
		}

		public void claim(UsbInterfacePolicy policy) { throw unsupported(); }
		public boolean isActive() { throw unsupported(); }
		public int getNumSettings() { throw unsupported(); }
		public byte getActiveSettingNumber() { throw unsupported(); }
		public UsbInterface getActiveSetting() { throw unsupported(); }
		public UsbInterface getSetting(byte number) { throw unsupported(); }
		public boolean containsSetting(byte number) { throw unsupported(); }
		public List getSettings() { throw unsupported(); }
		public UsbEndpoint getUsbEndpoint(byte address) { throw unsupported(); }
		public boolean containsUsbEndpoint(byte address) { throw unsupported(); }
		public UsbConfiguration getUsbConfiguration() { throw unsupported(); }
		public UsbInterfaceDescriptor getUsbInterfaceDescriptor() { throw unsupported(); }
		public String getInterfaceString() { throw unsupported(); }
	}
}
