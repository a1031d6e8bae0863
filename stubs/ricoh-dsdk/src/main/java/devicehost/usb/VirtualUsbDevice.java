/*
 * Stand-in of a javax.usb implementation (the device's USB host stack): the part shared by the
 * virtual devices. The members the application does not call are not supported.
 */
package devicehost.usb;

import java.util.List;

import javax.usb.UsbConfiguration;
import javax.usb.UsbControlIrp;
import javax.usb.UsbDevice;
import javax.usb.UsbDeviceDescriptor;
import javax.usb.UsbPort;
import javax.usb.UsbStringDescriptor;
import javax.usb.event.UsbDeviceListener;

/**
 * A virtual USB device.
 */
abstract class VirtualUsbDevice implements UsbDevice {

	static UnsupportedOperationException unsupported() {
		return new UnsupportedOperationException("Not supported by the virtual USB devices");
	}

	/**
	 * Each of these throws UnsupportedOperationException where a javax.usb device would answer;
	 * subclasses override only the few members the application calls, such as the active
	 * configuration and the device descriptor.
	 */
	public UsbConfiguration getActiveUsbConfiguration() { throw unsupported(); }
	public UsbDeviceDescriptor getUsbDeviceDescriptor() { throw unsupported(); }
	public UsbPort getParentUsbPort() { throw unsupported(); }
	public String getManufacturerString() { throw unsupported(); }
	public String getSerialNumberString() { throw unsupported(); }
	public String getProductString() { throw unsupported(); }
	public Object getSpeed() { throw unsupported(); }
	public List getUsbConfigurations() { throw unsupported(); }
	public UsbConfiguration getUsbConfiguration(byte number) { throw unsupported(); }
	public boolean containsUsbConfiguration(byte number) { throw unsupported(); }
	public byte getActiveUsbConfigurationNumber() { throw unsupported(); }
	public boolean isConfigured() { throw unsupported(); }
	public UsbStringDescriptor getUsbStringDescriptor(byte index) { throw unsupported(); }
	public String getString(byte index) { throw unsupported(); }
	public void syncSubmit(UsbControlIrp irp) { throw unsupported(); }
	public void asyncSubmit(UsbControlIrp irp) { throw unsupported(); }
	public void syncSubmit(List irps) { throw unsupported(); }
	public void asyncSubmit(List irps) { throw unsupported(); }
	public UsbControlIrp createUsbControlIrp(byte requestType, byte request, short value, short index) { throw unsupported(); }
	public void addUsbDeviceListener(UsbDeviceListener listener) { throw unsupported(); }
	public void removeUsbDeviceListener(UsbDeviceListener listener) { throw unsupported(); }
}
