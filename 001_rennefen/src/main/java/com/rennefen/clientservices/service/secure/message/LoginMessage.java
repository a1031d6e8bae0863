/*
 * Builds an Authenticate call with the header's auth elements, first registering SoapObject
 * mappings for the Authenticate and Auth element names.
 */
package com.rennefen.clientservices.service.secure.message;

import com.rennefen.clientservices.service.secure.AbstractSOAPHeader;
import com.rennefen.clientservices.service.secure.AbstractSOAPMessage;

import org.ksoap2.serialization.SoapObject;

public class LoginMessage extends AbstractSOAPMessage {

	public LoginMessage(AbstractSOAPHeader header) {
		super(header);
	}

	/**
	 * The mappings are added before the body is built, and the body carries no properties.
	 */
	@Override
	public void init() {
		addMapping("http://schemas.rennefen.com/printauditsecure/2011/06", "Authenticate", SoapObject.class);
		addMapping("http://schemas.rennefen.com/printauditsecure/2011/06", "Auth", SoapObject.class);
		headerOut = getHeader().getAuthHeaders();
		bodyOut = new SoapObject("http://schemas.rennefen.com/printauditsecure/2011/06", "Authenticate");
	}

	@Override
	public String getSOAPAction() {
		return "SecurePrintJobStation/Authenticate";
	}
}
