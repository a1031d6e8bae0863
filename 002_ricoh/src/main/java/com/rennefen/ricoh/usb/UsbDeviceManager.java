package com.rennefen.ricoh.usb;

import com.rennefen.util.LogManager;

import java.util.ArrayList;
import java.util.List;

import javax.usb.UsbDevice;
import javax.usb.UsbException;
import javax.usb.UsbHostManager;
import javax.usb.UsbHub;

/**
 * Class encompassing the manager of the current USB hub.
 * Recursively walks the attached hubs and collects every non-hub device
 */

public class UsbDeviceManager {

	private List devices = null;

	public UsbDeviceManager() throws UsbException {

		devices = new ArrayList();

		UsbHub rootHub = UsbHostManager.getUsbServices().getRootUsbHub();
		init(rootHub);
	}

	/**
	 * Initialize the usb device manager, recursively calling this method for connected hubs
	 * @param device - Device to init
	 * @return void
	 */
	private void init(UsbDevice device) {
		LogManager.getLogger().trace(new StringBuffer().append("init usb device manger, is usb hub: ").append(device.isUsbHub()).toString());
		if (device.isUsbHub()) {
			List attachedDevices = ((UsbHub) device).getAttachedUsbDevices();

			for (int i = 0; i < attachedDevices.size(); i++) {
				init((UsbDevice) attachedDevices.get(i));
			}
		} else {
			LogManager.getLogger().debug(new StringBuffer().append("adding device: ").append(device).toString());
			devices.add(device);
		}
	}

	/**
	 * Get the connected usb devices
	 */
	public List getDevices() {
		return this.devices;
	}
}
