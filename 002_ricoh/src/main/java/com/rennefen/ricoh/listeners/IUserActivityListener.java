/*
 * Callback with no data that signals that some user activity occurred.
 */
package com.rennefen.ricoh.listeners;

public interface IUserActivityListener {
	public void userActivityOccurred();
}
