/*
 * Prepares the RetrievePin request and returns the PIN from the reply. The constructor passes the
 * authentication header object to the parent. init then registers the element mappings, creates
 * the empty request body and attaches that object's auth headers as headerOut. getPin reads the
 * whole reply as a single primitive value.
 */
package com.rennefen.clientservices.service.secure.message;

import com.rennefen.clientservices.service.secure.AbstractSOAPHeader;
import com.rennefen.clientservices.service.secure.AbstractSOAPMessage;

import org.ksoap2.serialization.SoapObject;

/**
 * SOAP message class for method RetrievePin
 *
 */
public class RetrievePinMessage extends AbstractSOAPMessage
{
    /**
     * Default constructor
     * @param authHeader Header providing the authentication headers
     */
    public RetrievePinMessage(AbstractSOAPHeader authHeader)
    {
        super(authHeader);
    }
	
	/**
	 * Initializes an instance of the message
	 */
	@SuppressWarnings("unchecked")
	public void init()
	{
		addMapping("http://schemas.vendor.example/securerelease/2011/06", "RetrievePinRequest", SoapObject.class);
		addMapping("http://schemas.vendor.example/securerelease/2011/06", "", SoapObject.class);

		bodyOut = new SoapObject("http://schemas.vendor.example/securerelease/2011/06", "RetrievePinRequest");
		// The headers come from the object given at construction, so each request built from this
		// message carries those credentials.
		headerOut = getHeader().getAuthHeaders();
	}

	/**
	 * The Pin
	 * @return Pin
	 */
	public String getPin()
	{
		// The PIN is the bare primitive reply, not a named field like the ones
		// RetrieveConfigurationMessage reads.
		return getPrimitive();
	}

	/**
	 * The SOAP Action
	 */
	public String getSOAPAction()
	{
		return "SecurePrintJobStation/RetrievePin";
	}
}
