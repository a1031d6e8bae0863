/*
 * Runs one card read on its own thread. It picks a reader through CardReaderManager, gives it the
 * caller's listener list and then blocks in readCard until the read ends. The listener list is
 * shared with the caller, and it is emptied when the thread finishes or is interrupted.
 */
package com.rennefen.ricoh.card;

import com.rennefen.util.LogManager;

import java.util.List;

public class CardReaderThread extends Thread {

	private static final String THREAD_NAME = "CardReaderThread";
	
	private List cardReaderListeners;
	private ICardReader cardReader;
	
	public CardReaderThread(List cardReaderListeners, ThreadGroup threadGroup) {
		super(threadGroup, THREAD_NAME);
		this.cardReaderListeners = cardReaderListeners;
	}
	
	public void run() {
		LogManager.getLogger().trace("Starting card reader thread...");
		boolean success = false;
		// Any exception, including NoUsbDevicesException when nothing is attached, is logged, and
		// the list is still cleared below.
		try {
			cardReader = CardReaderManager.getCardReader();
			cardReader.setCardReaderListeners(cardReaderListeners);
			success = cardReader.readCard();
			LogManager.getLogger().trace(new StringBuffer().
				append(THREAD_NAME).
				append(" ending (success=").
				append(success).
				append(")").
				toString());
		} catch (Exception e) {
			LogManager.getLogger().error(new StringBuffer().append(THREAD_NAME).append(" ended unexpectedly.").toString(), e);
		} 
		cardReaderListeners.clear();
		LogManager.getLogger().trace("Finished card reader thread");
	}
	
	public void interrupt() {
		// cardReader is null until run has picked a reader, so an interrupt before that only
		// interrupts the thread itself.
		if(cardReader != null) {
			cardReader.stop();
			cardReaderListeners.clear();
			LogManager.getLogger().trace("Card reader thread interrupted");
		}
		super.interrupt();
	}
}
