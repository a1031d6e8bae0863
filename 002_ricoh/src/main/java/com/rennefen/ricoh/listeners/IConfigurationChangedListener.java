/*
 * Callback that hands the listener a new Ricoh device configuration object.
 */
package com.rennefen.ricoh.listeners;

import com.rennefen.ricoh.RicohDeviceConfiguration;

public interface IConfigurationChangedListener {
	public void configurationUpdated(RicohDeviceConfiguration newConfig);
}
