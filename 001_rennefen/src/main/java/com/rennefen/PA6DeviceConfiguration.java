package com.rennefen;

import com.rennefen.clientservices.service.ICopierWebApiService;
import com.rennefen.clientservices.service.IReleaseJobWebApiService;
import com.rennefen.clientservices.service.IWebApiService;
import com.rennefen.enums.AuthenticationOption;
import com.rennefen.enums.CopierType;
import com.rennefen.enums.EmbeddedAuthenticationResult;
import com.rennefen.enums.EmbeddedStartResult;
import com.rennefen.models.copier.IPrinterProperties;
import com.rennefen.util.LogManager;

public class PA6DeviceConfiguration extends AbstractDeviceConfiguration
{

	public PA6DeviceConfiguration(IPrinterProperties printerProperties, CopierType copierType)
	{
		super(printerProperties, copierType);
	}

	/**
	 * {@inheritDoc}
	 */
	public EmbeddedStartResult startWorkFlow() 
	{
		EmbeddedStartResult result;
		
		// secure device is always enabled
		if (isSecureEnabled())
		{
			// without a copier only secure jobs can be shown, otherwise ask what they want to do
			if (copier == null)
				result = EmbeddedStartResult.SHOW_SECURE_JOBS;
			else
				result = EmbeddedStartResult.ASK_COPY_OR_SECURE;
		}
		else if (copier == null)
		{
			result = EmbeddedStartResult.START_PAGE;
		}
		else
		{
			result = EmbeddedStartResult.START_PAGE;
		}
		return result;
	}
	
	/**
	 * Authenticates the user with the overload matching the type of the given service.
	 * @param service to authenticate the user
	 * @param authOption to use to authenticate the user
	 * @param userName to use to authenticate the user
	 * @param password to use to authenticate the user
	 * @return Authentication Result of new state, or null for an unsupported service
	 */
	public EmbeddedAuthenticationResult authenticateUser(IWebApiService service, AuthenticationOption authOption, String userName, String password)
	{
		if (service instanceof IReleaseJobWebApiService)
			return authenticateUser((IReleaseJobWebApiService)service, authOption, userName, password);
		else if (service instanceof ICopierWebApiService)
			return authenticateUser((ICopierWebApiService)service, authOption, userName, password);
		else
			return null;
	}

	private EmbeddedAuthenticationResult authenticateUser(IReleaseJobWebApiService releaseService, AuthenticationOption authenticationOption, String userName, String password)
	{
		return null;
	}
	
	private EmbeddedAuthenticationResult authenticateUser(ICopierWebApiService copierService, AuthenticationOption authenticationOption, String userName, String password)
	{
		return null;
	}

	/**
	 * Checks the settings to determine what the result of the log on was based on login
	 * method.  
	 * @param service to check settings
	 */
	protected EmbeddedAuthenticationResult determineAuthenticatedResult(IWebApiService service) 
	{
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
    public Object clone()
    {
    	Object cloned = null;
        try
        {
            cloned = super.clone();
        }
        catch (CloneNotSupportedException cE)
        {
        	LogManager.getLogger().error("Could not clone a copy of PA6 Embedded Session", cE);
        }
        return cloned;
    }

    public boolean isSecureEnabled()
    {
    	return true;
    }
}
