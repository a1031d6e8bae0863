/*
 * Ricoh variant that returns null for its restrictions, description and auth options, and adds a
 * toString showing the device id, auth option, name and serial number.
 */
package com.rennefen.models.copier;

public class RicohEmbeddedCopier extends EmbeddedCopier
{
	private static final long serialVersionUID = 5441100662354380918L;

	public java.util.List getSupportedRestrictions()
	{
		return null;
	}
	
	public String getDescription()
	{
		return null;
	}
	
	public java.util.List getSupportedAuthOptions()
	{
		return null;
	}

	/**
	 * The auth option shown is the derived one, so a PIN copier requiring a password prints
	 * PIN_PASSWORD.
	 */
	public String toString()
	{
		return "RicohEmbeddedCopier [getDeviceId()=" + getDeviceId()
				+ ", getAuthOption()=" + getAuthOption() + ", getName()="
				+ getName() + ", getSerialNumber()=" + getSerialNumber() + "]";
	}
}
