/*
 * Builds the outgoing request for the RetrieveConfiguration call and reads the server's
 * configuration back out of the reply. init registers the request and result element names against
 * SoapObject and creates an empty request body, and getSOAPAction supplies the action string. The
 * remaining methods use the inherited getStringValue and getBooleanValue to turn the reply's
 * AuthenticationType text and its enabled flags into answers.
 */
package com.rennefen.clientservices.service.secure.message;

import com.rennefen.clientservices.service.secure.AbstractSOAPMessage;
import com.rennefen.enums.AuthenticationOption;

import org.ksoap2.serialization.SoapObject;

/**
 * SOAP message class for method RetrieveConfiguration
 *
 */
public class RetrieveConfigurationMessage extends AbstractSOAPMessage
{
    /**
     * Constants
     */
    private final String PIN = "Pin";
    /**
     * These constants are compared case-insensitively against AuthenticationType, so "swipe" and
     * "SWIPE" both count as SWIPE.
     */
    private final String SWIPE = "Swipe";
    private final String PASSWORD = "Password";

    /**
     * Initializes an instance of the message
     */
    @SuppressWarnings("unchecked")
	public void init()
    {
        addMapping("http://schemas.vendor.example/securerelease/2011/06", "RetrieveConfiguration", SoapObject.class);
        addMapping("http://schemas.vendor.example/securerelease/2011/06", "RetrieveConfigurationResult", SoapObject.class);

        // No properties are added to the body, so the request carries no parameters. Unlike
        // RetrievePinMessage, init sets no headerOut either.
        bodyOut = new SoapObject("http://schemas.vendor.example/securerelease/2011/06", "RetrieveConfiguration");
    }

    /**
     * The SOAP Action
     */
    public String getSOAPAction()
    {
        return "SecureReleaseStation/RetrieveConfiguration";
    }

    /**
     * The type of authentication currently supported; Pin | Swipe | Password
     * @return Authentication type
     */
    public String getAuthenticationType()
    {
        return getStringValue("AuthenticationType");
    }

    /**
     * The type of authentication currently supported
     * @return Always null
     */
    public AuthenticationOption getAuthenticationOption()
    {
        return null;
    }

    /**
     * @return True if pin authentication is supported
     */
    public boolean isPin()
    {
        // The fetched type is the receiver of equalsIgnoreCase, so it must be non-null. A null
        // type throws NullPointerException instead of returning false. The same holds for isSwipe
        // and isPassword.
        return getAuthenticationType().equalsIgnoreCase(PIN);
    }

    /**
     * @return True if swipe authentication is supported
     */
    public boolean isSwipe()
    {
        return getAuthenticationType().equalsIgnoreCase(SWIPE);
    }

    /**
     * @return True if password authentication is supported
     */
    public boolean isPassword()
    {
        return getAuthenticationType().equalsIgnoreCase(PASSWORD);
    }

    /**
     * @return True if the PIN code option is active
     */
    public boolean isPinEnabled()
    {
        // This flag is read separately from AuthenticationType, so it can be true while isPin is
        // false.
        return getBooleanValue("IsPinEnabled");
    }

    /**
     * @return True if the SWIPE option is active
     */
    public boolean isSwipeEnabled()
    {
        return getBooleanValue("IsSwipeEnabled");
    }
}
