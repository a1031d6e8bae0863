/*
 * Translates a numeric restriction code and a restrict flag into a job type plus three flags (all,
 * colour, black-and-white), tied to a group name. setRestrictionType is the only writer of the job
 * type and flags. Equality and hashing cover those four values and the group name, so instances
 * that reach the same state compare equal whatever code produced them.
 */
package com.rennefen.models.copier;

import com.rennefen.enums.JobType;

public class CopierRestriction {
	/**
	 * Codes 0-12 accepted by setRestrictionType: 0 for the device, then mono, colour and all for
	 * print, copy, scan and fax in turn. Each is a final int with a constant initialiser, which
	 * makes it a compile-time constant and lets the switch use it as a case label.
	 */
	private final int RESTRICTION_TYPE_DEVICE = 0;
	private final int RESTRICTION_TYPE_PRINT_MONO = 1;
	private final int RESTRICTION_TYPE_PRINT_COLOR = 2;
	private final int RESTRICTION_TYPE_PRINT_ALL = 3;
	private final int RESTRICTION_TYPE_COPY_MONO = 4;
	private final int RESTRICTION_TYPE_COPY_COLOR = 5;
	private final int RESTRICTION_TYPE_COPY_ALL = 6;
	private final int RESTRICTION_TYPE_SCAN_MONO = 7;
	private final int RESTRICTION_TYPE_SCAN_COLOR = 8;
	private final int RESTRICTION_TYPE_SCAN_ALL = 9;
	private final int RESTRICTION_TYPE_FAX_MONO = 10;
	private final int RESTRICTION_TYPE_FAX_COLOR = 11;
	private final int RESTRICTION_TYPE_FAX_ALL = 12;
		
	private JobType jobType;
	private boolean restrictAll;
	private boolean restrictColor;
	private boolean restrictBW;
	private String groupName;
		
	/**
	 * For print, copy and scan codes, all three flags are overwritten, so a later call fully
	 * replaces an earlier one. Example: (5, true) gives COPY with colour restricted and all and BW
	 * false, and a following (6, false) gives COPY with everything false.
	 */
	public void setRestrictionType(int restrictionType, boolean restrict) {
		switch (restrictionType) {		
		    // Device code changes no field, so on a new object jobType stays null and every flag
		    // stays false.
		    case RESTRICTION_TYPE_DEVICE :
		    	break;
			case RESTRICTION_TYPE_PRINT_MONO :
				this.jobType = JobType.PRINT;
				this.restrictAll = false;
				this.restrictColor = false;
				this.restrictBW = restrict;		
				break;	    
			case RESTRICTION_TYPE_PRINT_COLOR :
				this.jobType = JobType.PRINT;
				this.restrictAll = false;
				this.restrictColor = restrict;
				this.restrictBW = false;	
				break;
			// An ALL code sets all three flags to the same value, so restrictAll true always comes
			// with colour and BW true here and in the copy and scan ALL cases.
			case RESTRICTION_TYPE_PRINT_ALL :
				this.jobType = JobType.PRINT;
				this.restrictAll = restrict;
				this.restrictColor = restrict;
				this.restrictBW = restrict;	
				break;
			case RESTRICTION_TYPE_COPY_MONO :
				this.jobType = JobType.COPY;
				this.restrictAll = false;
				this.restrictColor = false;
				this.restrictBW = restrict;	
				break;
			case RESTRICTION_TYPE_COPY_COLOR :
				this.jobType = JobType.COPY;
				this.restrictAll = false;
				this.restrictColor = restrict;
				this.restrictBW = false;		
				break;
			case RESTRICTION_TYPE_COPY_ALL :
				this.jobType = JobType.COPY;
				this.restrictAll = restrict;
				this.restrictColor = restrict;
				this.restrictBW = restrict;	
				break;
			case RESTRICTION_TYPE_SCAN_MONO :
				this.jobType = JobType.SCAN;
				this.restrictAll = false;
				this.restrictColor = false;
				this.restrictBW = restrict;	
				break;
			case RESTRICTION_TYPE_SCAN_COLOR :
				this.jobType = JobType.SCAN;
				this.restrictAll = false;
				this.restrictColor = restrict;
				this.restrictBW = false;		
				break;	
			case RESTRICTION_TYPE_SCAN_ALL :
				this.jobType = JobType.SCAN;
				this.restrictAll = restrict;
				this.restrictColor = restrict;
				this.restrictBW = restrict;	
				break;
			// All three fax codes fall through to one branch that leaves restrictColor and
			// restrictBW as they were, so (10, true) and (12, true) give the same state, and
			// colour and BW stay false on a fresh object.
			case RESTRICTION_TYPE_FAX_MONO :
			case RESTRICTION_TYPE_FAX_COLOR :
			case RESTRICTION_TYPE_FAX_ALL :
				// Fax only supports an all-or-nothing restriction
				this.jobType = JobType.FAX;
				this.restrictAll = restrict;
				break;						
		}
	}
		
	/**
	 * Hashes the same five fields that equals compares, using multiplier 31; booleans add 1231 or
	 * 1237, and a null group name or job type adds 0.
	 */
	public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + (groupName != null ? groupName.hashCode() : 0);
        result = prime * result + (jobType != null ? jobType.hashCode() : 0);
        result = prime * result + (restrictAll ? 1231 : 1237);
        result = prime * result + (restrictBW ? 1231 : 1237);
        result = prime * result + (restrictColor ? 1231 : 1237);
        return result;
    }

    /**
     * Matches field by field, treating null group names or job types as equal only to null; the
     * getClass check means subclass instances never equal this class.
     */
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null)
            return false;
        if(getClass() != obj.getClass())
            return false;
        CopierRestriction other = (CopierRestriction)obj;
        if(groupName == null)
        {
            if(other.groupName != null)
                return false;
        } else
        if(!groupName.equals(other.groupName))
            return false;
        if(jobType == null)
        {
            if(other.jobType != null)
                return false;
        } else
        if(!jobType.equals(other.jobType))
            return false;
        if(restrictAll != other.restrictAll)
            return false;
        if(restrictBW != other.restrictBW)
            return false;
        return restrictColor == other.restrictColor;
    }
	
    public String toString() {
		return new StringBuffer()
			.append("CopierRestriction [jobType=")
			.append(jobType)
			.append(", restrictAll=")
			.append(restrictAll)
			.append(", restrictColor=")
			.append(restrictColor)
			.append(", restrictBW=")
			.append(restrictBW)
			.append(", groupName=")
			.append(groupName)
			.append("]")
			.toString();
	}
	
	public JobType getJobType()
    {
        return jobType;
    }

    public boolean isRestrictAll()
    {
        return restrictAll;
    }

    public boolean isRestrictColor()
    {
        return restrictColor;
    }

    public boolean isRestrictBW()
    {
        return restrictBW;
    }

    public String getGroupName()
    {
        return groupName;
    }

    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }	
	
}
