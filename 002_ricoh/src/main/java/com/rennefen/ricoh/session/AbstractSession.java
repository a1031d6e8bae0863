/*
 * Base for Ricoh sessions: it passes the device configuration and both web API services to
 * UserSession and adds balance text for the panel.
 */
package com.rennefen.ricoh.session;

import com.rennefen.AbstractDeviceConfiguration;
import com.rennefen.UserSession;
import com.rennefen.clientservices.service.ICopierWebApiService;
import com.rennefen.clientservices.service.IReleaseJobWebApiService;

import jp.co.ricoh.dsdk.panel.Text;

public abstract class AbstractSession extends UserSession {

	public AbstractSession(AbstractDeviceConfiguration deviceConfig, ICopierWebApiService copierService, IReleaseJobWebApiService releaseService) {
		super(deviceConfig, copierService, releaseService);
	}

	/**
	 * Each subclass returns the panel text that describes the current user's balance.
	 */
	public abstract Text getBalanceDisplay();
}
