package com.rennefen;

import com.rennefen.clientservices.service.APIResult;
import com.rennefen.clientservices.service.ICopierWebApiService;
import com.rennefen.clientservices.service.IWebApiService;
import com.rennefen.enums.AuthenticationOption;
import com.rennefen.enums.CopierType;
import com.rennefen.enums.EmbeddedAuthenticationResult;
import com.rennefen.enums.EmbeddedStartResult;
import com.rennefen.enums.NetworkType;
import com.rennefen.enums.RestrictionFunctionType;
import com.rennefen.exception.EmbeddedExceptionNoCopier;
import com.rennefen.exception.EmbeddedExceptionWebApi;
import com.rennefen.models.Activity;
import com.rennefen.models.CommonSettings;
import com.rennefen.models.copier.CopierSession;
import com.rennefen.models.copier.EmbeddedCopier;
import com.rennefen.models.copier.IPrinterProperties;
import com.rennefen.models.customfield.CustomField;
import com.rennefen.models.job.EmbeddedSessionJob;
import com.rennefen.models.user.UserAllowance;
import com.rennefen.models.user.UserInfo;
import com.rennefen.prompt.EmbeddedPromptComment;
import com.rennefen.prompt.EmbeddedPromptCustomField;
import com.rennefen.prompt.EmbeddedPrompts;
import com.rennefen.prompt.EmbeddedPromptsSummary;
import com.rennefen.util.LogManager;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.ArrayUtils;

/**
 * This class is used to contain the data needed for containing the
 * copiers settings, loaded from the server for the copier described
 * by the IPrinterProperties.
 */
public abstract class AbstractDeviceConfiguration implements Cloneable
{

	/**
	 * This member variable is used for reading server settings.
	 */
	protected CommonSettings serverSettings;
	/**
	 * This member variable is used to store all the paper sizes for the
	 * copier.
	 */
	protected List allPaperSizes;
	/**
	 * This member variable is used to store all the fields that this 
	 * copier has native to it in Print Audit.
	 */
	protected List allFields = new ArrayList();
	/**
	 * This member variable is used to store all the secure jobs for 
	 * the given user. It is used in while working in secure release
	 * mode.
	 */
	protected List cacheSecureJobs;
	/**
	 * This member variable is used to tell the implementation what copier
	 * type this device is of.
	 */
	protected CopierType copierType;
	/**
	 * This member variable is the Print Audit copier class for the
	 * Print Audit installation. Used to contain all information and
	 * settings in other configurations for the given copier that
	 * was initialized.
	 */
	protected EmbeddedCopier copier;
	/**
	 * This member variable holds the properties of the printer, such as
	 * the serial number used to look up the copier.
	 */
	protected IPrinterProperties printerProperties;

	
	public AbstractDeviceConfiguration(IPrinterProperties printerProperties, CopierType copierType)
	{
		this.allPaperSizes = new ArrayList();
		
		this.printerProperties = printerProperties;
		this.copierType = copierType;
		
		// check that these values have been set
		if (this.printerProperties == null)
			LogManager.getLogger().error("Created device configuration without printer properties");
		if (this.copierType == null)
			LogManager.getLogger().error("Created device configuration without a copier type");
	}
	
	/**
	 * Method that is used for starting the workflow for the implementation.
	 * Used to get the next step in the process.
	 * @return an EmbeddedStartResult to represent the next step.
	 */
	public abstract EmbeddedStartResult startWorkFlow();
	
	/**
	 * Method which is used for authenticating the user based on type and
	 * credentials given during attempt.
	 * @param userName to authenticate
	 * @param password to authenticate
	 * @return an EmbeddedAuthenticationResult of the state
	 */
	public abstract EmbeddedAuthenticationResult authenticateUser(IWebApiService copierService, AuthenticationOption authOption, String userName, String password);
	
	/**
	 * Method which is used to denote how the configuration is done. This could be
	 * via authentication or via jobs or elsewhere.
	 * @return an EmbeddedAuthenticationResult of the state
	 */
	protected abstract EmbeddedAuthenticationResult determineAuthenticatedResult(IWebApiService userServices);
	
	public AbstractDeviceConfiguration cloneConfig()
	{
		AbstractDeviceConfiguration result;
		try
		{
			// call the super clone method
			result = (AbstractDeviceConfiguration)this.clone();
		}
		catch (CloneNotSupportedException e)
		{
			result = null; // just throw it away
		}
		return result;
	}
	
	/**
	 * Initializes the copier settings into this object by using the service.
	 * @param copierService to get the settings from to store
	 */
	public void initialize(ICopierWebApiService copierService)
	{
		LogManager.getLogger().trace("Starting device config initialize...");
		APIResult copierResult = copierService.getCopierSession(this.copierType, this.printerProperties.getSerialNumber());
		LogManager.getLogger().trace("copier session result: " + copierResult);
		if (copierResult.isSuccess())
		{
			CopierSession copierSession = (CopierSession)copierResult.getData();
			this.copier = EmbeddedCopier.create(copierSession.getCopier());
			this.allFields = copierSession.getAllFields();
			this.allPaperSizes = copierSession.getAllSizes();
			this.serverSettings = copierSession.getSettings();
			LogManager.getLogger().trace("Completed device config initialize: " + this);
		}
		else if (copierResult.isNotFound())
		{
			throw new EmbeddedExceptionNoCopier(this);
		}
		else
		{
			throw new EmbeddedExceptionWebApi(this, copierResult.getMessage());	
		}
	}
	
	public boolean isInitialized()
	{
		return this.copier != null;
	}
	
	/**
	 * This method is used to restart and setup the prompts based on the
	 * other settings for the copier. It may need to be hit for every
	 * area where fields need to be changed or refreshed.
	 * @param copyJobPrompts to fill with prompts
	 * @param userInfo for the user specific settings
	 */
	public void initializePrompts(EmbeddedPrompts copyJobPrompts, UserInfo userInfo)
	{
		copyJobPrompts.clear();
		
		// check for custom field prompts and initialize them into an
		// object of the similar type to hold the dynamic settings.
		if (getCopier() != null && allFields.isEmpty() == false)
		{
			// check if user specific copier fields are desired over copier
			// fields
			int[] fieldIdList = getCopier().getPromptSettings().getCustomFieldIds();
			if (getCopier().getPromptSettings().isUseUserCustomFields() && userInfo.isProfileFieldsDefined())
			{
				fieldIdList = userInfo.getProfileFields();
			}
			
			for (int fieldIndex = 0; fieldIndex < allFields.size(); fieldIndex++) 
			{
				CustomField loopField = (CustomField)allFields.get(fieldIndex);
				boolean isCustomFieldVisible = ArrayUtils.contains(fieldIdList, loopField.getId());
				if (isCustomFieldVisible && (loopField.isLinkedChild() == false))
				{
					// linked child fields are skipped here; they are added
					// right after their parent field
					copyJobPrompts.add(new EmbeddedPromptCustomField(loopField));
					// check and see if the field is a parent linked field
					// and add the child field as well if needed
					if (loopField.isLinkedParent())
					{
						CustomField childField = null;
						// find the child field
						for (int nextField = 0; nextField < this.allFields.size(); nextField++)
						{
							CustomField nextLoopField = (CustomField)allFields.get(nextField);
							if (nextLoopField.getId() == loopField.getChildId())
							{
								childField = nextLoopField;
								break;
							}
						}
						// add the child field after its parent
						if (childField != null)
							copyJobPrompts.add(new EmbeddedPromptCustomField(childField));
					}
				}
			}
			
			// add the comment prompt if required
			if (getCopier().getPromptSettings().isAllowComments())
			{
				copyJobPrompts.add(new EmbeddedPromptComment());
			}
			
			// add the summary prompt if required
			if (getCopier().getPromptSettings().isShowSummary())
			{
				copyJobPrompts.add(new EmbeddedPromptsSummary());
			} 	
		}
	}
	
	/**
	 * Method to Save the given job to the server. It is used to get the
	 * allowance for this user at the same time. If the job save was unsuccessful
	 * with a status other than bad request, then an exception is thrown.
	 * @param copierService to use for saving job
	 * @param toSave to be saved on the server
	 * @return a user allowance for this user checked on save
	 */
	public UserAllowance saveJob(ICopierWebApiService copierService, EmbeddedSessionJob toSave)
	{
		// create the new save job request
		APIResult apiResult = copierService.saveJob(toSave);
		if (apiResult.isSuccess() == false && apiResult.getHttpStatus() != HttpURLConnection.HTTP_BAD_REQUEST)
			throw new EmbeddedExceptionWebApi(this, apiResult.getMessage());
		return (UserAllowance)apiResult.getData();
	}
	
	/**
	 * Method used to determine whether the specified user has the permission
	 * defined by the specified restriction function type.
	 * @param functionType that is desired
	 * @param userInfo to check permission for. If null is passed in then the 
	 * permission is checked with no groups.
	 * @return true if the user has permission.
	 */
	public boolean hasPermission(RestrictionFunctionType functionType, UserInfo userInfo)
	{
		// retrieve user permissions for allowing functions to be displayed
		boolean hasPermission = false;
		if (userInfo == null)
			hasPermission = this.getCopier().hasPermission(functionType, new int[0]);
		else
			hasPermission = this.getCopier().hasPermission(functionType, userInfo.getGroups());
		
		return hasPermission;
	}
	
	public boolean canFallbackToNetwork()
	{
		boolean result = false;

		if (getCopier() != null && this.serverSettings != null)
		{
			// not available on windows peer networks
			result = getCopier().allowNetworkLoginFallback() && (serverSettings.getNetworkType() != NetworkType.WINDOWS_PEER);
		}
		
		return result;
	}
	
	public boolean canSelfRegisterCard()
	{
		boolean result = false;

		if (getCopier() != null && this.serverSettings != null)
		{
			// not available on windows peer networks
			result = getCopier().allowCardRegistration() && (serverSettings.getNetworkType() != NetworkType.WINDOWS_PEER);
		}
		
		return result;
	}
	
	public boolean isCopierActivitiesTracked()
	{
		boolean isActivityTracked = false;
		// determine if copier is tracking any activities
		for (int index = 0; index < getCopier().getActivities().size(); index++)
		{
			Activity activity = (Activity)getCopier().getActivities().get(index);
			if (activity.isTrack())
			{
				isActivityTracked = true;
				break;
			}
		}
		return isActivityTracked;
	}

	public IPrinterProperties getPrinterProperties()
	{
		return printerProperties;
	}

	
	public boolean isSecureEnabled()
	{
		// returns true if a secure device is defined
		return getCopier().getReleaseToQueueId() != 0;
	}

	public boolean canUseReleaseCodes()
	{
		// return true when secure can be used and the code is defined
		// at the server level
		return isSecureEnabled() && serverSettings.useReleaseCodes();
	}
	
	public boolean canReleaseAnonymously()
	{
		// allow anonymous when release codes allowed and the server is configured
		return canUseReleaseCodes() && serverSettings.allowAnonymousRelease();
	}

	public EmbeddedCopier getCopier()
	{
		return copier;
	}

	public List getAllSizes()
	{
		return this.allPaperSizes;
	}

	public CopierType getCopierType()
	{
		return copierType;
	}
	public void setCopierType(CopierType copierType)
	{
		this.copierType = copierType;
	}

	
	public CommonSettings getServerSettings()
	{
		return serverSettings;
	}
}
