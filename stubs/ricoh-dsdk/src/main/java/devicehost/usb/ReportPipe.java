/*
 * Stand-in of a javax.usb implementation (the device's USB host stack): the pipe of the card
 * reader's interrupt-IN endpoint. A submission waits until the reader has a keyboard report;
 * aborting, closing or interrupting the waiting thread ends it with a UsbAbortException.
 */
package devicehost.usb;

import java.util.LinkedList;
import java.util.List;

import javax.usb.UsbAbortException;
import javax.usb.UsbControlIrp;
import javax.usb.UsbEndpoint;
import javax.usb.UsbException;
import javax.usb.UsbIrp;
import javax.usb.UsbNotOpenException;
import javax.usb.UsbPipe;
import javax.usb.event.UsbPipeListener;

/**
 * Hands out the reader's reports, in order, one per submission.
 */
class ReportPipe implements UsbPipe {

	private final LinkedList reports = new LinkedList();
	private boolean open;
	private int waiting;
	private int aborts;

	synchronized void queue(byte[] report) {
		reports.add(report);
		notifyAll();
	}

	synchronized boolean isDelivering() {
		return waiting > 0 && !reports.isEmpty();
	}

	/**
	 * Opens without checking that the interface is claimed, unlike javax.usb, where opening a pipe
	 * of an unclaimed interface throws UsbNotClaimedException.
	 */
	public synchronized void open() {
		open = true;
	}

	/**
	 * Aborts any waiting submission itself, whereas javax.usb requires that no submission is
	 * pending when a pipe is closed.
	 */
	public synchronized void close() {
		checkOpen();
		open = false;
		abortAllSubmissions();
	}

	public synchronized boolean isOpen() {
		return open;
	}

	public synchronized int syncSubmit(byte[] data) throws UsbException {
		checkOpen();
		int generation = aborts;
		waiting++;
		try {
			while (true) {
				if (aborts != generation) {
					throw new UsbAbortException("The submission was aborted");
				}
				if (!reports.isEmpty()) {
					break;
				}
				wait();
			}
		} catch (InterruptedException e) {
			throw new UsbAbortException("The submission was interrupted");
		} finally {
			waiting--;
		}
		byte[] report = (byte[]) reports.removeFirst();
		int length = Math.min(report.length, data.length);
		System.arraycopy(report, 0, data, 0, length);
		return length;
	}

	public synchronized void abortAllSubmissions() {
		aborts++;
		notifyAll();
	}

	private void checkOpen() {
		if (!open) {
			throw new UsbNotOpenException("The pipe is not open");
		}
	}

	public UsbEndpoint getUsbEndpoint() { throw VirtualUsbDevice.unsupported(); }
	public boolean isActive() { throw VirtualUsbDevice.unsupported(); }
	public UsbIrp asyncSubmit(byte[] data) { throw VirtualUsbDevice.unsupported(); }
	public void syncSubmit(UsbIrp irp) { throw VirtualUsbDevice.unsupported(); }
	public void asyncSubmit(UsbIrp irp) { throw VirtualUsbDevice.unsupported(); }
	public void syncSubmit(List irps) { throw VirtualUsbDevice.unsupported(); }
	public void asyncSubmit(List irps) { throw VirtualUsbDevice.unsupported(); }
	public UsbIrp createUsbIrp() { throw VirtualUsbDevice.unsupported(); }
	public UsbControlIrp createUsbControlIrp(byte requestType, byte request, short value, short index) { throw VirtualUsbDevice.unsupported(); }
	public void addUsbPipeListener(UsbPipeListener listener) { throw VirtualUsbDevice.unsupported(); }
	public void removeUsbPipeListener(UsbPipeListener listener) { throw VirtualUsbDevice.unsupported(); }
}
