package com.rennefen;

/**
 * This interface is used as a representation to be used in a reference
 * mapping. Currently this represents the job by to be used as a key in this
 * mapping. Providing hashcode method and overriding will allow them to be used
 * within a hashtable even if they are their own unique object.
 */
public interface IJobKey
{
	public String getJobKey();
}
