package com.rennefen;

import com.rennefen.clientservices.service.ICopierWebApiService;
import com.rennefen.clientservices.service.IReleaseJobWebApiService;
import com.rennefen.models.job.EmbeddedSessionJob;
import com.rennefen.models.user.User;
import com.rennefen.models.user.UserAllowance;
import com.rennefen.models.user.UserInfo;
import com.rennefen.prompt.EmbeddedPrompts;
import com.rennefen.prompt.PromptSettings;

/**
 * The session of the user at the copier: the user, the copier's
 * configuration, the services to reach the server with and the prompts
 * of the user's copy jobs.
 */
public abstract class UserSession
{
	/**
	 * The logged in user.
	 */
	protected User user;
	/**
	 * The user's groups, profile fields and last used values; null for
	 * anonymous sessions.
	 */
	protected UserInfo userInfo;
	/**
	 * The configuration of the copier the session runs on.
	 */
	protected AbstractDeviceConfiguration deviceConfig;
	/**
	 * The service used to reach the server for the copier.
	 */
	protected ICopierWebApiService copierService;
	
	private IReleaseJobWebApiService releaseService;
	private EmbeddedPrompts jobPrompts = new EmbeddedPrompts();
	private long lastUpdate;
	
	/**
	 * Creates the session, then lets the subclass fill it through updateSession.
	 * @param deviceConfig of the copier
	 * @param copierService to reach the server with
	 * @param releaseService to release held jobs with
	 */
	public UserSession(AbstractDeviceConfiguration deviceConfig, ICopierWebApiService copierService, IReleaseJobWebApiService releaseService)
	{
		this.deviceConfig = deviceConfig;
		this.copierService = copierService;
		this.releaseService = releaseService;
		this.lastUpdate = System.currentTimeMillis();
		updateSession();
	}
	
	/**
	 * Fills the session's user data; called by the constructor.
	 */
	protected abstract void updateSession();
	
	/**
	 * Fills the job prompts from the copier's prompt settings and, for a
	 * logged in user, the user's profile fields.
	 * @param promptSettings of the copier
	 */
	protected void initPrompts(PromptSettings promptSettings)
	{
		this.deviceConfig.initializePrompts(this.jobPrompts, this.userInfo);
	}
	
	/**
	 * Saves the job on the server and keeps the user's allowance it answers.
	 * @param toSave the job to save
	 * @return true if the server saved the job
	 */
	public boolean saveJob(EmbeddedSessionJob toSave)
	{
		UserAllowance allowance = this.deviceConfig.saveJob(this.copierService, toSave);
		this.lastUpdate = System.currentTimeMillis();
		if (allowance != null)
			this.user.setAllowance(allowance);
		return allowance != null;
	}

	public User getUser()
	{
		return user;
	}

	public UserInfo getUserInfo()
	{
		return userInfo;
	}

	/**
	 * @return the configuration of the copier the session runs on
	 */
	public AbstractDeviceConfiguration getEmbeddedSession()
	{
		return deviceConfig;
	}

	public ICopierWebApiService getCopierService()
	{
		return copierService;
	}

	public IReleaseJobWebApiService getReleaseService()
	{
		return releaseService;
	}

	public EmbeddedPrompts getJobPrompts()
	{
		return jobPrompts;
	}

	/**
	 * @return the time of the session's last change, in milliseconds
	 */
	public long getLastUpdate()
	{
		return lastUpdate;
	}
}
