/*
 * Holds four boolean prompt flags and an optional array of custom field ids as a mutable bean,
 * with equality, hashing and text output that compare and print the array by its contents.
 */
package com.rennefen.prompt;

import java.util.Arrays;

public class PromptSettings {

    private boolean allowComments;
    private boolean showSummary;
    private boolean useUserCustomFields;
    private boolean disableExactMatch;
    /**
     * May be null; the setter stores the caller's array reference as is, so later changes to that
     * array change what equals and hashCode report.
     */
    private int[] customFieldIds;
    
    /**
     * Convenience method for determining if any pre-defined custom fields are
     * defined in the settings.
     * @return
     */
    public boolean hasCustomFields(){
        // False both for null and for an empty array such as new int[0], so callers need only this
        // one check.
        return ( (customFieldIds != null) && (customFieldIds.length > 0) ); 
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; each field is
        // folded in as result = 31 * result + h, in a fixed order.
        result = prime * result + (allowComments ? 1231 : 1237);
        // Arrays.hashCode hashes by contents and gives 0 for null, which keeps hashing consistent
        // with the Arrays.equals check in equals.
        result = prime * result + Arrays.hashCode(customFieldIds);
        result = prime * result + (disableExactMatch ? 1231 : 1237);
        result = prime * result + (showSummary ? 1231 : 1237);
        result = prime * result + (useUserCustomFields ? 1231 : 1237);
        return result;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Comparing exact classes means a subclass instance is never equal to a PromptSettings,
        // even with the same field values.
        if (getClass() != obj.getClass())
            return false;
        PromptSettings other = (PromptSettings) obj;
        if (allowComments != other.allowComments)
            return false;
        // Two null arrays count as equal, but a null array and an empty one do not.
        if (!Arrays.equals(customFieldIds, other.customFieldIds))
            return false;
        if (disableExactMatch != other.disableExactMatch)
            return false;
        if (showSummary != other.showSummary)
            return false;
        if (useUserCustomFields != other.useUserCustomFields)
            return false;
        return true;
    }
    

    @Override
    public String toString() {
        return new StringBuffer()
            .append("PromptSettings [allowComments=").append(allowComments)
            .append(", showSummary=").append(showSummary)
            .append(", useUserCustomFields=").append(useUserCustomFields)
            .append(", disableExactMatch=").append(disableExactMatch)
            .append(", customFieldIds=").append(Arrays.toString(customFieldIds))
            .append("]").toString();
    }

    public boolean isDisableExactMatch(){
        return disableExactMatch;
    }
    
    public int[] getCustomFieldIds() {
        return customFieldIds;
    }

    public void setCustomFieldIds(int[] customFieldIds) {
        this.customFieldIds = customFieldIds;
    }

    public boolean isUseUserCustomFields() {
        return useUserCustomFields;
    }

    public boolean isAllowComments() {
        return allowComments;
    }

    public boolean isShowSummary() {
        return showSummary;
    }

    public void setAllowComments(boolean allowComments) {
        this.allowComments = allowComments;
    }
    
    public void setShowSummary(boolean showSummary) {
        this.showSummary = showSummary;
    }
    
    public void setUseUserCustomFields(boolean useUserCustomFields) {
        this.useUserCustomFields = useUserCustomFields;
    }
    
    public void setDisableExactMatch(boolean disableExactMatch){
        this.disableExactMatch = disableExactMatch;
    }

}
