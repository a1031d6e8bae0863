/*
 * Stand-in of a javax.usb implementation (the device's USB host stack), named in
 * javax.usb.properties. Its root hub holds one USB card reader that types what is swiped.
 */
package devicehost.usb;

import java.util.ArrayList;
import java.util.List;

import javax.usb.UsbHub;
import javax.usb.UsbPort;
import javax.usb.UsbServices;
import javax.usb.event.UsbServicesListener;

/**
 * The USB services of the host: a virtual root hub with one card reader attached.
 */
public class VirtualUsbServices implements UsbServices {

	private final CardReaderDevice cardReader = new CardReaderDevice();
	private final RootHub rootHub = new RootHub();

	/**
	 * @return the card reader attached to the root hub
	 */
	public CardReaderDevice getCardReader() {
		return cardReader;
	}

	public UsbHub getRootUsbHub() {
		return rootHub;
	}

	public void addUsbServicesListener(UsbServicesListener listener) { throw VirtualUsbDevice.unsupported(); }
	public void removeUsbServicesListener(UsbServicesListener listener) { throw VirtualUsbDevice.unsupported(); }
	public String getApiVersion() { throw VirtualUsbDevice.unsupported(); }
	public String getImpVersion() { throw VirtualUsbDevice.unsupported(); }
	public String getImpDescription() { throw VirtualUsbDevice.unsupported(); }

	/**
	 * The root hub: a hub with the card reader as its only device.
	 */
	private class RootHub extends VirtualUsbDevice implements UsbHub {

		public boolean isUsbHub() {
			return true;
		}

		public List getAttachedUsbDevices() {
			List devices = new ArrayList();
			devices.add(cardReader);
			return devices;
		}

		public boolean isRootUsbHub() {
			return true;
		}

		public byte getNumberOfPorts() { throw unsupported(); }
		public List getUsbPorts() { throw unsupported(); }
		public UsbPort getUsbPort(byte number) { throw unsupported(); }

		public String toString() {
			return "virtual root hub";
		}
	}
}
