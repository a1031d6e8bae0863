/*
 * Stand-in of a javax.usb implementation (the device's USB host stack): the card reader's
 * interrupt-IN endpoint 0x81, which is also its own descriptor.
 */
package devicehost.usb;

import javax.usb.UsbConst;
import javax.usb.UsbEndpoint;
import javax.usb.UsbEndpointDescriptor;
import javax.usb.UsbInterface;
import javax.usb.UsbPipe;

/**
 * Endpoint 0x81: interrupt transfers, device to host.
 */
class InterruptEndpoint implements UsbEndpoint, UsbEndpointDescriptor {

	private static final byte ADDRESS = (byte) 0x81;

	private final ReportPipe pipe = new ReportPipe();

	ReportPipe getPipe() {
		return pipe;
	}

	public UsbInterface getUsbInterface() { throw VirtualUsbDevice.unsupported(); }

	public UsbEndpointDescriptor getUsbEndpointDescriptor() {
		return this;
	}

	public byte getDirection() {
		return (byte) (bEndpointAddress() & UsbConst.ENDPOINT_DIRECTION_MASK);
	}

	public byte getType() {
		return (byte) (bmAttributes() & UsbConst.ENDPOINT_TYPE_MASK);
	}

	public UsbPipe getUsbPipe() {
		return pipe;
	}

	public byte bEndpointAddress() {
		return ADDRESS;
	}

	public byte bmAttributes() {
		return UsbConst.ENDPOINT_TYPE_INTERRUPT;
	}

	public short wMaxPacketSize() { throw VirtualUsbDevice.unsupported(); }
	public byte bInterval() { throw VirtualUsbDevice.unsupported(); }
	public byte bLength() { throw VirtualUsbDevice.unsupported(); }
	public byte bDescriptorType() { throw VirtualUsbDevice.unsupported(); }
}
