/*
 * Asks the release station whether a given authentication type is accepted. It sends no auth
 * header and reads the yes/no answer from the primitive response.
 */
package com.rennefen.clientservices.service.secure.message;

import com.rennefen.clientservices.service.secure.AbstractSOAPMessage;

import org.ksoap2.serialization.SoapObject;

public class CanAuthenticateUsingMessage extends AbstractSOAPMessage {
	
	private boolean isTypePIN;
	private boolean isTypePassword;


	@Override
	public void init() {
		bodyOut = new SoapObject("http://schemas.rennefen.com/printauditsecure/2011/06", "CanAuthenticateRequest");
		// Password wins if both flags are set; with neither set, no AuthenticationType property is
		// sent.
		if (isTypePassword == true) {
			addRequestProperty("AuthenticationType", "Password");
		} else if (isTypePIN == true) {
			addRequestProperty("AuthenticationType", "PIN");
		}
	}
	
	public void setTypePassword(boolean isTypePassword) {
		this.isTypePassword = isTypePassword;
	}
	
	public void setTypePIN(boolean isTypePIN) {
		this.isTypePIN = isTypePIN;
	}
	
	/**
	 * Call this only after the request has run, since the answer comes from the response value.
	 */
	public boolean canAuthenticate() {
		return Boolean.valueOf(getPrimitive());
	}

	@Override
	public String getSOAPAction() {
		return "SecureReleaseStation/CanAuthenticateUsing";
	}

}
