/*
 * Carries the custom field values found by a search together with the total number of results, as
 * a mutable holder compared by value through both the list and the total.
 */
package com.rennefen.models.customfield;

import java.io.Serializable;
import java.util.List;

/**
 * This class holds the custom field values found by a search and the total
 * number of results.
 * 
 */
public class CustomFieldValueSearchResponse implements Serializable {

    private static final long serialVersionUID = -4596162707797968818L;

    /**
     * Stored as passed rather than copied, so later changes to the caller's list show here and
     * change the results of equals and hashCode.
     */
    private List              customFieldValueList;
    private int               totalResults;

    public CustomFieldValueSearchResponse (List customFieldValueList, int totalResults) {
        this.customFieldValueList = customFieldValueList;
        this.totalResults = totalResults;
    }

    /**
     * Uses 0 for a null list and otherwise the list's own hashCode, which for standard List types
     * depends on the elements and their order.
     */
    @Override
    public int hashCode () {
        final int prime = 31;
        int result = 1;
        result = prime
                * result
                + ((customFieldValueList == null) ? 0 : customFieldValueList.hashCode());
        result = prime * result + totalResults;
        return result;
    }

    @Override
    public boolean equals (Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        CustomFieldValueSearchResponse other = (CustomFieldValueSearchResponse) obj;
        if (customFieldValueList == null) {
            if (other.customFieldValueList != null)
                return false;
        }
        else if (!customFieldValueList.equals(other.customFieldValueList))
            return false;
        if (totalResults != other.totalResults)
            return false;
        return true;
    }

    /**
     * @return the customFieldValueList
     */
    public List getCustomFieldValueList () {
        return customFieldValueList;
    }
    
    /**
     * @param customFieldValueList the customFieldValueList to set
     */
    public void setCustomFieldValueList (List customFieldValueList) {
        this.customFieldValueList = customFieldValueList;
    }

    /**
     * @return the totalResults
     */
    public int getTotalResults () {
        return totalResults;
    }
    
    /**
     * @param totalResults the totalResults to set
     */
    public void setTotalResults (int totalResults) {
        this.totalResults = totalResults;
    }

}
