/*
 * SOAP auth header for PIN login: it reports the method "Pin" and returns getPassword() as its
 * token.
 */
package com.rennefen.clientservices.service.secure.header;

import com.rennefen.clientservices.service.secure.AbstractSOAPHeader;

public class PinSOAPHeader extends AbstractSOAPHeader {
	
	public PinSOAPHeader(String password) {
		super(password);
	}
	
	protected String getAuthMethod() {
		return "Pin";
	}
	
	protected String getToken() {
		return getPassword();
	}

}
