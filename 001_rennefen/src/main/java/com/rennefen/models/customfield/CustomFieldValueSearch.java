package com.rennefen.models.customfield;

import com.rennefen.util.LogManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.json.simple.JSONAware;
import org.json.simple.JSONObject;

/**
 * This class models a search for custom field values: the search
 * parameters, the paging information and the list of matching values.
 * 
 */
public class CustomFieldValueSearch implements JSONAware {

    private int    fieldId;
    private int    parentValueId;
    private String searchFor;
    private int    pageNumber;
    private int    pageSize;
    private int    pageCount;
    private List   matchingValues = new ArrayList();

    @SuppressWarnings ("unchecked")
    @Override
    public String toJSONString () {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("FieldId", new Integer(fieldId));
        jsonObject.put("ParentValueId", new Integer(parentValueId));
        jsonObject.put("PageNumber", new Integer(pageNumber));
        jsonObject.put("PageSize", new Integer(pageSize));
        jsonObject.put("PageCount", new Integer(pageCount));
        if (StringUtils.isNotEmpty(searchFor)) {
            try {
                jsonObject.put("SearchFor", URLEncoder.encode(searchFor, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                LogManager.getLogger().error(
                        "Could not encode search string: "
                                + searchFor + " for custom field: " + fieldId, e);
            }
        }

        return jsonObject.toJSONString();
    }

    @Override
    public String toString () {
        StringBuffer sb = new StringBuffer();
        sb.append("CustomFieldValueSearch [fieldId=");
        sb.append(this.fieldId);
        sb.append(", parentValueId=");
        sb.append(this.parentValueId);
        sb.append(", searchFor=");
        sb.append(this.searchFor);
        sb.append(", pageNumber=");
        sb.append(this.pageNumber);
        sb.append(", pageSize=");
        sb.append(this.pageSize);
        sb.append(", pageCount=");
        sb.append(this.pageCount);
        sb.append(", matchingValues=");
        sb.append(this.matchingValues);
        sb.append("]");

        return sb.toString();
    }

    /**
     * @return the fieldId
     */
    public int getFieldId () {
        return fieldId;
    }

    /**
     * @param fieldId
     *            the fieldId to set
     */
    public void setFieldId (int fieldId) {
        this.fieldId = fieldId;
    }

    /**
     * @return the parentValueId
     */
    public int getParentValueId () {
        return parentValueId;
    }

    /**
     * @param parentValueId
     *            the parentValueId to set
     */
    public void setParentValueId (int parentValueId) {
        this.parentValueId = parentValueId;
    }

    /**
     * @return the searchFor
     */
    public String getSearchFor () {
        return searchFor;
    }

    /**
     * @param searchFor
     *            the searchFor to set
     */
    public void setSearchFor (String searchFor) {
        this.searchFor = searchFor;
    }

    /**
     * @return the pageNumber
     */
    public int getPageNumber () {
        return pageNumber;
    }

    /**
     * @param pageNumber
     *            the pageNumber to set
     */
    public void setPageNumber (int pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * @return the pageSize
     */
    public int getPageSize () {
        return pageSize;
    }

    /**
     * @param pageSize
     *            the pageSize to set
     */
    public void setPageSize (int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * @return the pageCount
     */
    public int getPageCount () {
        return pageCount;
    }

    /**
     * @param pageCount
     *            the pageCount to set
     */
    public void setPageCount (int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * @return the matchingValues
     */
    public List getMatchingValues () {
        return matchingValues;
    }

    /**
     * @param matchingValues
     *            the matchingValues to set
     */
    public void setMatchingValues (List matchingValues) {
        this.matchingValues = matchingValues;
    }

    public boolean hasValues () {
        return null != matchingValues && matchingValues.size() > 0;
    }

}
