/*
 * Describes one rule that allows or disallows a function for a user group, and scores how specific
 * the rule is so that rules can be ranked against each other.
 */
package com.rennefen.models;

import com.rennefen.enums.Constants;
import com.rennefen.enums.RestrictionActionType;
import com.rennefen.enums.RestrictionFunctionType;

public class Restriction {
	private RestrictionActionType action;
	private RestrictionFunctionType function;
	private int groupId;
	
	/**
	 * Builds a three-place score: 100 when the rule names a group other than all users; 10 for
	 * ALL_COPIES or ALL_PRINTS, 20 for ALL_COLOR, 30 for any other single function and 0 for ALL;
	 * plus 1 for DISALLOW. Example: DISALLOW ALL_COLOR for one group gives 100+20+1 = 121, above
	 * any all-users rule, which tops out at 0+30+1 = 31.
	 */
	public int getRelevance() {
		int result = 0;
		
		if (groupId != Constants.ALL_USERS_GROUP) {
			result += 100;
		}
		
		if (function != RestrictionFunctionType.ALL) {
			if ((function == RestrictionFunctionType.ALL_COPIES) || (function == RestrictionFunctionType.ALL_PRINTS)) {
				result += 10;
			} else if (function == RestrictionFunctionType.ALL_COLOR) {
				result += 20;
			} else {
				result += 30;
			}
		}
		
		if (action == RestrictionActionType.DISALLOW) {
			result += 1;
		}
					
		
		return result;
	}	
	
	public int getGroupId() {
		return groupId;
	}
	
	public RestrictionActionType getAction() {
		return action;
	}
	
	public RestrictionFunctionType getFunction() {
		return function;
	}
	
	public void setAction(RestrictionActionType action) {
		this.action = action;
	}
	
	public void setFunction(RestrictionFunctionType function) {
		this.function = function;
	}
	
	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}
	
	public String toString() {
		return new StringBuffer()
			.append("Restriction [action=")
			.append(action)
			.append(", function=")
			.append(function)
			.append(", groupId=")
			.append(groupId)
			.append("]")
			.toString();
	}	
	
}
