/*
 * Builds the SOAP Authenticate call, which sends the header's auth elements with an empty
 * Authenticate body, and judges the result by the fault code read after execution.
 */
package com.rennefen.clientservices.service.secure.message;

import com.rennefen.clientservices.service.secure.AbstractSOAPHeader;
import com.rennefen.clientservices.service.secure.AbstractSOAPMessage;

import org.apache.commons.lang.StringUtils;
import org.ksoap2.serialization.SoapObject;

public class AuthenticateMessage extends AbstractSOAPMessage {
	
	/**
	 * These are fault codes that mean the credentials were rejected; matching is exact and
	 * case-sensitive.
	 */
	private String[] FAULT_CODES = {"s:InvalidToken", "Invalid swipe card", "a:InvalidSecurity"};

	public AuthenticateMessage(AbstractSOAPHeader header) {
		this.header = header;
	}
	
	@Override
	public void init() {
		bodyOut = new SoapObject("http://schemas.rennefen.com/printauditsecure/2011/06", "Authenticate");
		headerOut = getHeader().getAuthHeaders();
	}

	@Override
	public String getSOAPAction() {
		return "SecurePrintJobStation/Authenticate";
	}
	
	/**
	 * Returns false only when getFaultCode equals one of FAULT_CODES, so a null fault code or any
	 * other fault still counts as valid; the service also requires the request itself to succeed.
	 */
	public boolean isValid() {
		boolean isValid = true;
		for (int i = 0; i < FAULT_CODES.length; i++) {
			if (StringUtils.equals(FAULT_CODES[i], getFaultCode())) {
				isValid = false;
				break;
			}
		}
		return isValid;
	}
}
