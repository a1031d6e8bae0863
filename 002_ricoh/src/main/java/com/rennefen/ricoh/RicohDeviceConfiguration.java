/*
 * Keeps the concrete copier web service it is given and uses it to authorize users, mapping the
 * outcome to an embedded authentication result. initialize must be called before authenticateUser
 * or getService, because the service field is only set there.
 */
package com.rennefen.ricoh;

import com.rennefen.AbstractDeviceConfiguration;
import com.rennefen.clientservices.service.CopierWebApiService;
import com.rennefen.clientservices.service.ICopierWebApiService;
import com.rennefen.clientservices.service.IWebApiService;
import com.rennefen.enums.AuthenticationOption;
import com.rennefen.enums.CopierType;
import com.rennefen.enums.EmbeddedAuthenticationResult;
import com.rennefen.enums.EmbeddedStartResult;
import com.rennefen.models.copier.IPrinterProperties;

import org.apache.commons.lang.StringUtils;

/**
 * This class holds the configuration of the MFD device
 *
 */
public class RicohDeviceConfiguration extends AbstractDeviceConfiguration {

	private CopierWebApiService service;
	
	public RicohDeviceConfiguration(IPrinterProperties printerProperties, CopierType copierType) {
		super(printerProperties, copierType);
	}
	
	public void initialize(ICopierWebApiService copierService) {
		// The cast requires the passed service to be a CopierWebApiService; any other
		// implementation fails here with a ClassCastException before the superclass is
		// initialized.
		this.service = (CopierWebApiService)copierService;
		super.initialize(copierService);
	}

	public EmbeddedAuthenticationResult authenticateUser(AuthenticationOption authOption, String userIdent, String userPassword) {
		return authenticateUser(service, authOption, userIdent, userPassword);
	}

	public EmbeddedAuthenticationResult authenticateUser(IWebApiService webservice, AuthenticationOption authOption, String userIdent, String userPassword) {
		boolean success = service.authorize(authOption, userIdent, userPassword);		
		
		// Starts as FAILED and is only upgraded. Success gives AUTHENTICATED. On failure, the
		// error text "invalid_userinactive" gives INACTIVE_USER, and "invalid_card" gives
		// REGISTER_CARD only when the copier allows card registration and a card-reader option was
		// used. Both checks ignore case, and any other error, including a null one, stays FAILED.
		EmbeddedAuthenticationResult toReturn = EmbeddedAuthenticationResult.FAILED;
		if (success) {
			toReturn = EmbeddedAuthenticationResult.AUTHENTICATED;
		} else {
			String authError = service.getLastAuthError();
			if (StringUtils.equalsIgnoreCase(authError, "invalid_userinactive")) {
				toReturn = EmbeddedAuthenticationResult.INACTIVE_USER;
			} else if (copier.allowCardRegistration() && ((authOption==AuthenticationOption.CARD_READER) ||
				    	  (authOption==AuthenticationOption.CARD_READER_PASSWORD)) && StringUtils.equalsIgnoreCase(authError, "invalid_card")) {
				
				toReturn = EmbeddedAuthenticationResult.REGISTER_CARD;
			}
		}
		return toReturn;	
	}
	
	
	protected EmbeddedAuthenticationResult determineAuthenticatedResult(IWebApiService webservice) {
		return null;
	}

	public EmbeddedStartResult startWorkFlow() {
		return null;
	}

	public CopierWebApiService getService() {
		return service;
	}

}
