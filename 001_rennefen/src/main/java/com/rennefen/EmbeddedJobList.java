package com.rennefen;

import com.rennefen.models.job.EmbeddedSessionJob;

import java.util.Hashtable;
import java.util.Map;

public class EmbeddedJobList
{
	/**
	 * This member variable is the job list containing all 
	 * copy jobs that need to be transferred across pages.
	 */
	private Map jobMap = new Hashtable();
	
	
	public EmbeddedJobList()
	{
	}
	
	
	/**
	 * Retrieves the job by the given key from the current job list.
	 * @param key to retrieve the job
	 * @return the found job by the given key
	 */
	public EmbeddedSessionJob getJob(IJobKey key)
	{
		return (EmbeddedSessionJob)jobMap.get(key);
	}
	
	/**
	 * Adds the job to the current job list mapped to the key passed in.
	 * @param key to add the job with
	 * @param job to associate with the key
	 */
	public void addJob(IJobKey key, EmbeddedSessionJob job)
	{
		jobMap.put(key, job);
	}
	
	/**
	 * Checks if the job is present by the key given
	 * @param key to get the job
	 * @return true if the job is present
	 */
	public boolean isJobPresent(IJobKey key)
	{
		return jobMap.containsKey(key);
	}
	
	/**
	 * This method is used to see whether a job is contained in the mapping
	 * @param job to check for
	 * @return true if the job is present in the map
	 */
	public boolean isJobPresent(EmbeddedSessionJob job)
	{
		return jobMap.containsValue(job);
	}
	
	/**
	 * Removes the job from the internal storage by the key passed in.
	 * @param key to remove the job by
	 */
	public void removeJob(IJobKey key)
	{
		jobMap.remove(key);
	}
}
