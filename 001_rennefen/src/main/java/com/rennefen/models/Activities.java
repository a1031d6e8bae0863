package com.rennefen.models;

import java.util.ArrayList;
import java.util.List;

/**
 * The copier's activities, read from the &lt;Activities&gt; section of its
 * configuration (one Activity per element).
 */
public class Activities {
	private List activities = new ArrayList();
	
	public List getActivities() {
		return activities;
	}
	
	public String toString() {
		return new StringBuffer()
			.append("Activities [activities=")
			.append(activities)
			.append("]")
			.toString();
	}	
	
}
