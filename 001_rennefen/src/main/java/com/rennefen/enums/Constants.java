package com.rennefen.enums;

/** Container for constants used throughout PA */
public final class Constants
{
	/**
	 * Constructor for Constants
	 */
	private Constants()
	{
		// no implementation
	}
	
	/** ID of default group containing all users **/
	public static final int ALL_USERS_GROUP=1;
	
	/** ID of default group containing all printers **/
	public static final int ALL_PRINTERS_GROUP=1;
	
	/** ID of anonymous user **/
	public static final int ANONYMOUS_USER_ID = 1;
	
	/** Display name of anonymous user **/
	public static final String ANONYMOUS_USER_DISPLAY_NAME = "Anonymous";
	
	/** Network name of anonymous user **/
	public static final String ANONYMOUS_USER_NETWORK_NAME = "AnonymousUser";
	
	/** UTF8 Character Set **/
	public static final String UTF_8 = "UTF-8";
	
	/** UTF-16 Little Endian Character Set  **/
	public static final String UTF_16LE = "UTF-16LE";
	
	
}
