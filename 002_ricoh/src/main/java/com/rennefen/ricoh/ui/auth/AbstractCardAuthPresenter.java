/*
 * Runs card reading on a CardReaderThread created in the xlet's thread group, with this presenter
 * as its only listener. Each start creates a new thread, so a subclass calls it again whenever it
 * wants another read. Stopping interrupts the thread and drops the reference.
 */
package com.rennefen.ricoh.ui.auth;

import com.rennefen.ricoh.MainXlet;
import com.rennefen.ricoh.card.CardReaderThread;
import com.rennefen.ricoh.listeners.IUserActivityListener;
import com.rennefen.util.LogManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract card authentication presenter.
 *
 */
public abstract class AbstractCardAuthPresenter extends AbstractAuthPresenter {
	private CardReaderThread cardReaderThread;

	protected AbstractCardAuthPresenter(
			IUserActivityListener userActivityListener) {
		super(userActivityListener);
	}

	/**
	 * Starts the card reader thread.
	 */
	protected void startCardReaderThread() {
		LogManager.getLogger().debug("Starting card reader thread from " + this);

		// A raw list holding just this presenter, passed to the thread as its listener list.
		List listeners = new ArrayList();
		listeners.add(this);

		// Create the card reader thread
		ThreadGroup xletThreadGroup = (ThreadGroup)MainXlet.getCurrentContext().getXletProperty("jp.co.ricoh.dsdk.xlet.threadGroup");
		// The thread group comes from the xlet context property, so the reader thread runs in the
		// xlet's own group.
		cardReaderThread =
				new CardReaderThread(listeners, xletThreadGroup);
		cardReaderThread.start();
	}

	/**
	 * Stops the card reader thread.
	 */
	protected void stopCardReaderThread() {
		LogManager.getLogger().debug("Stopping card reader thread");

		// Calling stop when no thread is held does nothing.
		if (cardReaderThread != null) {
			cardReaderThread.interrupt();
			cardReaderThread = null;
		}
	}
}
