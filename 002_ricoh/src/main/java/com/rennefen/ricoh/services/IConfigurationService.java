/*
 * Abstraction for getting a Ricoh device configuration, a call that can fail on a malformed URI.
 */
package com.rennefen.ricoh.services;

import com.rennefen.ricoh.RicohDeviceConfiguration;

import java.net.URISyntaxException;

public interface IConfigurationService {
	public RicohDeviceConfiguration getConfiguration() throws URISyntaxException;
}
