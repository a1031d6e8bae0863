/*
 * Opens a read channel to one USB device: init claims interface 0 of the active configuration,
 * picks an interrupt IN endpoint and opens its pipe. read then submits blocking transfers on that
 * pipe, and releaseUsbInterface aborts and closes the pipe and releases the interface, so calls
 * must follow this order.
 */
package com.rennefen.ricoh.usb;

import com.rennefen.util.LogManager;

import java.util.Iterator;
import java.util.List;

import javax.usb.UsbConfiguration;
import javax.usb.UsbConst;
import javax.usb.UsbDevice;
import javax.usb.UsbEndpoint;
import javax.usb.UsbException;
import javax.usb.UsbInterface;
import javax.usb.UsbPipe;

public class UsbDeviceReader {

	private UsbDevice usbDevice;
	private UsbPipe usbPipe;
	private UsbInterface usbInterface;
	/**
	 * Preferred endpoint address, compared against each descriptor's bEndpointAddress in init.
	 */
	private final byte SCHOMAKER_ENDPOINT_ADDR = (byte) 0x81;

	public UsbDeviceReader(UsbDevice usbDevice) {
		this.usbDevice = usbDevice;
	}

	public void init() throws UsbException {

		// Sets usbInterface, which the endpoint lookup below reads.
		claimInterface();
		List usbEndpoints = usbInterface.getUsbEndpoints();
		Iterator iterator = usbEndpoints.iterator();
		boolean foundEndpoint = false;
		UsbEndpoint mainEndpoint = null;
		UsbEndpoint alternateEndpoint = null;
		LogManager.getLogger().trace("Looking for usb endpoint...");
		while (iterator.hasNext()) {
			UsbEndpoint currentEndpoint = (UsbEndpoint) iterator.next();
			
			// Only interrupt endpoints carrying data toward the host are candidates; others never
			// become the fallback.
			if (!isEndpointInterruptType(currentEndpoint)) continue;

			//set alternative endpoint to this
			alternateEndpoint = currentEndpoint;

			// The first candidate with the preferred address ends the search; otherwise the
			// fallback is the last candidate in list order, so candidates at addresses A then B
			// with neither preferred gives B.
			if (isSchomakerEndpoint(currentEndpoint)) {
				LogManager.getLogger().trace("Main endpoint found");
				mainEndpoint = currentEndpoint;
				foundEndpoint = true;
				break;
			}
		}
		
		if (!foundEndpoint) {
			LogManager.getLogger().debug("Could not find main usb endpoint, using alternative");
			mainEndpoint = alternateEndpoint;
		}

		// If the interface has no interrupt IN endpoint, mainEndpoint is still null here.
		usbPipe = mainEndpoint.getUsbPipe();
		LogManager.getLogger().trace(new StringBuffer().append("usb pipe open: ").append(usbPipe.isOpen()).toString());
		if (!usbPipe.isOpen()) {
			LogManager.getLogger().trace("Opening usb pipe...");
			usbPipe.open();
		}
	}

	/**
	 * Read usb data
	 * @param buffer - Buffer the data is submitted into
	 * @return byte[] sized to the number of bytes transferred
	 */
	public byte[] read(byte[] buffer) throws UsbException {
		// syncSubmit blocks until the transfer completes and fills buffer; the returned array only
		// takes that byte count as its length, so the data itself is in buffer.
		return new byte[usbPipe.syncSubmit(buffer)];
	}

	/**
	 * Release the used usb interface
	 */
	public void releaseUsbInterface() {
		
		LogManager.getLogger().trace("Releasing usb interface...");
		// Submissions are aborted first because javax.usb refuses to close a pipe with pending
		// ones; usbPipe is nulled in finally so a repeated release skips this block.
		if (usbPipe != null && usbPipe.isOpen()) {
			try {
				usbPipe.abortAllSubmissions();
				usbPipe.close();
				LogManager.getLogger().debug("Closed usb pipe");
			} catch (Exception e) {
				LogManager.getLogger().error("Encountered error when closing usb pipe", e);
			} finally {
				usbPipe = null;
			}
		}

		// Failures here, including usbInterface never being set, are logged rather than thrown.
		try {
			if (usbInterface.isClaimed()) {
				usbInterface.release();
			}
			LogManager.getLogger().trace("Released usb interface");
		} catch (Exception e) {
			LogManager.getLogger().error("Encountered error when release usb interface", e);
		}
	}

	/**
	 * Claim our endpoint to read for data
	 * @return boolean
	 */
	private boolean claimInterface() {

		LogManager.getLogger().trace("Claiming usb interface...");
		boolean success = false;

		UsbConfiguration config = usbDevice.getActiveUsbConfiguration();
		LogManager.getLogger().debug(new StringBuffer().append("Usb config: ").append(config).toString());
		if (config != null) {
			// Only interface 0 is used; with no active configuration, usbInterface keeps its prior
			// value and the claim below may fail and return false.
			usbInterface = config.getUsbInterface((byte) 0);
		}

		try {
			if (!usbInterface.isClaimed()) {
				usbInterface.claim();
			}

			success = usbInterface.isClaimed();
			LogManager.getLogger().trace(new StringBuffer().append("usb interface claim success: ").append(success).toString());
		} catch (Exception e) {
			LogManager.getLogger().error(new StringBuffer().append("Could not claim usb interface. ").append(e.getMessage()).toString());
		}

		LogManager.getLogger().trace("Claimed usb interface");
		return success;
	}

	/**
	 * Determine if an endpoint is the schomaker end point used to access the usb device
	 * @param endpoint - Endpoint to check
	 * @return boolean
	 */
	private boolean isSchomakerEndpoint(UsbEndpoint endpoint) {
		return endpoint.getUsbEndpointDescriptor().bEndpointAddress() == SCHOMAKER_ENDPOINT_ADDR;
	}

	/**
	 * Determine if an endpoint is an incoming interrupt endpoint
	 * @param endpoint - Endpoint to check 
	 * @return boolean
	 */
	private boolean isEndpointInterruptType(UsbEndpoint endpoint) {
		return endpoint.getType() == UsbConst.ENDPOINT_TYPE_INTERRUPT
				&& endpoint.getDirection() == UsbConst.ENDPOINT_DIRECTION_IN;
	}
}
