/*
 * Carries a user's extra settings: a cost modifier, date/time preferences, group ids, profile
 * limits, profile fields and last-used values. Equality and hashing cover only groups,
 * lastUsedValues, profileFields, profileFieldsDefined and profileLimits. Two instances that differ
 * only in userModifier or dateTimePrefs are therefore equal. The arrays and lists are stored by
 * reference, with no copying in the setters or getters.
 */
package com.rennefen.models.user;

import com.rennefen.models.job.CostModifier;

import java.util.Arrays;
import java.util.List;

public class UserInfo {

    private CostModifier userModifier;
    private DateTimePreference dateTimePrefs;
    /**
     * Starts as an empty array from the constructor, but setGroups can replace it with null;
     * toString, hashCode and equals all accept null.
     */
    private int[] groups;
    private List profileLimits;
    private boolean profileFieldsDefined;
    private int[] profileFields;
    private List lastUsedValues;

    public UserInfo() {
        groups = new int[0];
    }

    /**
     * Prints the int arrays element by element through arrayToString, and prints "null" for a null
     * array instead of calling it.
     */
    @Override
    public String toString() {
        return new StringBuffer().append("UserInfo [userModifier=").append(userModifier).append(", dateTimePrefs=").append(dateTimePrefs).append(", groups=").append(groups != null ? arrayToString(groups, groups.length) : null).append(", profileLimits=")
                .append(profileLimits).append(", profileFieldsDefined=").append(profileFieldsDefined).append(", profileFields=").append(profileFields != null ? arrayToString(profileFields, profileFields.length) : null).append(", lastUsedValues=")
                .append(lastUsedValues).append("]").toString();
    }

    // Renders the first len elements of an int array as "[a, b, c]"
    private String arrayToString(Object array, int len) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("[");
        for (int i = 0; i < len; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            // Only int[] contents are written; for any other array type the loop emits just the ",
            // " separators. For example, {3, 7} renders as "[3, 7]".
            if (array instanceof int[]) {
                buffer.append(((int[]) array)[i]);
            }
        }
        buffer.append("]");
        return buffer.toString();
    }

    @Override
    public int hashCode() {
        final int prime = 1499;
        int result = 1;
        result = prime * result + hashCode(groups);
        result = prime * result + ((lastUsedValues == null) ? 0 : lastUsedValues.hashCode());
        result = prime * result + hashCode(profileFields);
        // 1231 and 1237 are the same constants Boolean.hashCode uses for true and false.
        result = prime * result + (profileFieldsDefined ? 1231 : 1237);
        result = prime * result + ((profileLimits == null) ? 0 : profileLimits.hashCode());
        return result;
    }

    /**
     * Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
     * UserInfo.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        UserInfo other = (UserInfo) obj;
        // Arrays.equals treats two null arrays as equal and a null array and an empty array as
        // different, which matches hashCode giving 0 for null and 1 for empty.
        if (!Arrays.equals(groups, other.groups)) {
            return false;
        }
        if (lastUsedValues == null) {
            if (other.lastUsedValues != null) {
                return false;
            }
        } else if (!lastUsedValues.equals(other.lastUsedValues)) {
            return false;
        }
        if (!Arrays.equals(profileFields, other.profileFields)) {
            return false;
        }
        if (profileFieldsDefined != other.profileFieldsDefined) {
            return false;
        }
        if (profileLimits == null) {
            if (other.profileLimits != null) {
                return false;
            }
        } else if (!profileLimits.equals(other.profileLimits)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same algorithm as Arrays.hashCode(int[]): a null array hashes to 0, and each
     * element is folded in as 31*result + element starting from 1. For example, {2, 5} gives
     * 31*1+2=33, then 31*33+5=1028.
     */
    private static int hashCode(int[] array) {
        final int prime = 31;
        if (array == null) {
            return 0;
        }
        int result = 1;
        for (int index = 0; index < array.length; index++) {
            result = (prime * result) + array[index];
        }
        return result;
    }

    public CostModifier getUserModifier() {
        return userModifier;
    }

    public void setUserModifier(CostModifier userModifier) {
        this.userModifier = userModifier;
    }

    public DateTimePreference getDateTimePrefs() {
        return dateTimePrefs;
    }

    public void setDateTimePrefs(DateTimePreference dateTimePrefs) {
        this.dateTimePrefs = dateTimePrefs;
    }

    public int[] getGroups() {
        return groups;
    }

    public void setGroups(int[] groups) {
        this.groups = groups;
    }

    public List getProfileLimits() {
        return profileLimits;
    }

    public void setProfileLimits(List profileLimits) {
        this.profileLimits = profileLimits;
    }

    public boolean isProfileFieldsDefined() {
        return profileFieldsDefined;
    }

    public void setProfileFieldsDefined(boolean profileFieldsDefined) {
        this.profileFieldsDefined = profileFieldsDefined;
    }

    public int[] getProfileFields() {
        return profileFields;
    }

    public void setProfileFields(int[] profileFields) {
        this.profileFields = profileFields;
    }

    public List getLastUsedValues() {
        return lastUsedValues;
    }

    /**
     * True only for a non-null list holding at least one element; a null list and an empty list
     * both count as having none.
     */
    public boolean hasLastUsedValues() {
        return (lastUsedValues != null) && (lastUsedValues.size() > 0);
    }

    public void setLastUsedValues(List lastUsedValues) {
        this.lastUsedValues = lastUsedValues;
    }

}
