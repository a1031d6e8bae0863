/*
 * Chooses and builds the card reader for the attached USB devices. getCardReader lists the devices
 * and loads a resource file that maps USB vendor ids to reader class names. It then tries each
 * device in list order until one yields a mapped reader; if none does, the first device gets a
 * DefaultCardReader. The chosen reader is handed its device, wrapped in a UsbDeviceReader, before
 * it is returned. Each call makes a fresh manager with its own empty Properties, so the file is
 * read again on every call.
 */
package com.rennefen.ricoh.card;

import com.rennefen.ricoh.usb.UsbDeviceManager;
import com.rennefen.ricoh.usb.UsbDeviceReader;
import com.rennefen.util.LogManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.usb.UsbDevice;
import javax.usb.UsbException;
import javax.usb.util.UsbUtil;

public class CardReaderManager {

	/**
	 * Resource name resolved through the class loader, so the file must be on the classpath.
	 */
	private final String property_file = "card.reader.properties";
	private Properties cardReaderProps;
	
	private CardReaderManager() {
		cardReaderProps = new Properties();
	}
	
	public static ICardReader getCardReader() {
		CardReaderManager mgr = new CardReaderManager();
		List devices = mgr.getUsbDevices();
		// getUsbDevices returns an empty list when listing fails, so a USB error also ends up as a
		// NoUsbDevicesException here.
		if(devices.isEmpty()) {
			throw new NoUsbDevicesException("No usb devices are connected");
		}
		ICardReader toReturn = null;
		mgr.readPropertyFile();
		for (Iterator iterator = devices.iterator(); iterator.hasNext();) {
			UsbDevice device = (UsbDevice) iterator.next();
			toReturn = mgr.instantiateCardReader(device, false);
			if(toReturn != null) {
				break;
			}
		}
		// Reached when no device's vendor id maps to a class that loads; with useDefault set, a
		// DefaultCardReader is built for the first device.
		if(toReturn == null) {
			toReturn = mgr.instantiateCardReader((UsbDevice) devices.get(0), true);
		}
		return toReturn;
	}
	
	private ICardReader instantiateCardReader(UsbDevice device, boolean useDefault) {
		LogManager.getLogger().trace("Instantiating card reader...");
		ICardReader toReturn = null;
		String vendorId = UsbUtil.toHexString(device.getUsbDeviceDescriptor().idVendor());
		LogManager.getLogger().trace(new StringBuffer().append("usb vendor id: ").append(vendorId).toString());
		// Keys in the property file must match the hex text UsbUtil gives for the vendor id; a
		// missing key leaves className null and skips class loading.
		String className = cardReaderProps.getProperty(vendorId);
		LogManager.getLogger().trace(new StringBuffer().append("card reader class: ").append(className).toString());
		if(className != null) {
			try {
				Class classType = getClass().getClassLoader().loadClass(className);
				toReturn = (ICardReader) classType.newInstance();
				LogManager.getLogger().debug(new StringBuffer().append("Created card reader (").append(classType.getName()).append(")").toString());
			} catch (Exception e) {
				LogManager.getLogger().error("Unexpected error when creating card reader", e);
			} 
		}
		if(toReturn == null && useDefault) {
			LogManager.getLogger().debug("Creating default card reader");
			toReturn = new DefaultCardReader();
		}
		if(toReturn != null) {
			toReturn.setDevice(new UsbDeviceReader(device));
		}
		return toReturn;
	}
	
	private void readPropertyFile() {
		InputStream in = null;
        try {
			in = CardReaderManager.class.getClassLoader().getResourceAsStream(property_file);
			cardReaderProps.load(in);
		} catch (IOException e) {
			LogManager.getLogger().error("Could not reader from card reader property file");
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
					// ignore
				}
				in = null;
			}
		}
	}
	
	private List getUsbDevices() {
		List toReturn = new ArrayList();
		try {
			UsbDeviceManager manager = new UsbDeviceManager();
			toReturn = manager.getDevices();
		} catch (UsbException e) {
			LogManager.getLogger().error("Unexpected error when getting list of usb devices", e);
		}
		return toReturn;
	}
}
