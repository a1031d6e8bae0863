package com.rennefen;

import com.rennefen.models.job.EmbeddedSessionJob;
import com.rennefen.util.LogManager;

public abstract class AbstractJobHandler 
{
	/**
	 * This member variable is used to store the currently active jobs on the system.
	 */
	protected EmbeddedJobList activeJobList = new EmbeddedJobList();
	/**
	 * This member variable is used to store currently active sessions. These
	 * objects are used to interface with the current configuration of user logged.
	 */
	protected UserSessionList activeSessionList = new UserSessionList();
	

	public AbstractJobHandler()
	{
	}

	public abstract void initialize();
	public abstract void destroy();
	
	/**
	 * Sends the job at its current state to the server. Deletes the job 
	 * from the internal tracking.
	 * @param jobKey used the retrieve the job
	 */
	protected void saveJob(IJobKey jobKey)
	{
		// get the job
		EmbeddedSessionJob toSave = activeJobList.getJob(jobKey);
		if (toSave == null)
		{
			LogManager.getLogger().error("Could not find job with key " + jobKey);
			return;
		}
		
		// find the session to save the job
		UserSession session = activeSessionList.findSessionForUser(toSave.getUser());
		// the save job result
		boolean saveJobResult = false;
		if (session != null)
			saveJobResult = session.saveJob(toSave);
		else
			LogManager.getLogger().error("Unable to save job (" + toSave + ") because there was no session for user.");
	
		// remove the job from the job collection
		activeJobList.removeJob(jobKey);
		
		// output the result
		if (saveJobResult)
		{
			LogManager.getLogger().debug("Job save was successful");
		}
		else
		{
			LogManager.getLogger().error("Job save unsuccessful");
		}
	}

	public UserSessionList getActiveSessionList() 
	{
		return activeSessionList;
	}
	
	public void addSession(UserSession userSession)
	{
		this.activeSessionList.addSession(userSession);
	}
	
	public void removeSession(UserSession toRemove)
	{
		this.activeSessionList.removeSession(toRemove);
	}
}
