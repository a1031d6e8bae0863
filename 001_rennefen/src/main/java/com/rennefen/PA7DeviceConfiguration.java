/*
 * Picks which screen a PA7 device shows first, using the copier's authentication option, whether
 * any copier activity is tracked, and whether release codes can be used anonymously. startWorkFlow
 * reads the copier loaded by initialize, so that call must have succeeded first. clone returns a
 * shallow copy, so the lists, settings and copier stay shared with the original.
 */
package com.rennefen;

import com.rennefen.clientservices.service.IWebApiService;
import com.rennefen.enums.AuthenticationOption;
import com.rennefen.enums.CopierType;
import com.rennefen.enums.EmbeddedAuthenticationResult;
import com.rennefen.enums.EmbeddedStartResult;
import com.rennefen.exception.EmbeddedExceptionInvalidDeviceConfig;
import com.rennefen.models.copier.IPrinterProperties;
import com.rennefen.util.LogManager;

public class PA7DeviceConfiguration extends AbstractDeviceConfiguration
{

    public PA7DeviceConfiguration(IPrinterProperties printerProperties, CopierType copierType)
    {
        super(printerProperties, copierType);
    }

    public EmbeddedStartResult startWorkFlow()
    {
        EmbeddedStartResult result = EmbeddedStartResult.REQUEST_AUTHENTICATION;
        // This is true only when a release queue is set and the server allows both release codes
        // and anonymous release.
        boolean secureReleaseCode = canReleaseAnonymously();
        boolean copyActivities = isCopierActivitiesTracked();
        // Without authentication, each of the four flag combinations is handled; for example,
        // tracked activities plus anonymous release give START_PAGE_AND_RELEASE_CODE. When neither
        // holds, there is nothing to offer, so the configuration is rejected.
        if(copier.getAuthOption() == AuthenticationOption.NONE)
        {
            if(copyActivities && !secureReleaseCode)
                result = EmbeddedStartResult.START_PAGE;
            else

            if(copyActivities && secureReleaseCode)
                result = EmbeddedStartResult.START_PAGE_AND_RELEASE_CODE;
            else

            if(!copyActivities && secureReleaseCode)
                result = EmbeddedStartResult.RELEASE_CODE;
            else

            if(!copyActivities && !secureReleaseCode)
                throw new EmbeddedExceptionInvalidDeviceConfig(this);
        } else
        if(isSecureEnabled())
        {
            // A nonzero release queue id means secure release is on.
            if(copyActivities)
                result = EmbeddedStartResult.ASK_COPY_OR_SECURE;
            else
                result = EmbeddedStartResult.SHOW_SECURE_JOBS;
        } else
        {
            result = EmbeddedStartResult.START_COPY_JOB;
        }
    return result;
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
        catch(CloneNotSupportedException cE)
        {
            LogManager.getLogger().error("Could not clone a copy of PA7 Embedded Session", cE);
        }
        return cloned;
    }

    public EmbeddedAuthenticationResult authenticateUser(IWebApiService copierService, AuthenticationOption authOption, String userName, String password) {
        
        return null;
    }
    
	protected EmbeddedAuthenticationResult determineAuthenticatedResult(IWebApiService service)
	{
		return null;
	}

	
}
