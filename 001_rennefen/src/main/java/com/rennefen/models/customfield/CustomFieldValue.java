/*
 * Holds one selectable value of a custom field: its ids, code, optional description, a cost
 * modifier and a budget flag. Copies are made with createClone. Values are compared through equals
 * and hashCode and shown to users through toString(CustomFieldType). toJSONString writes the value
 * as JSON and nests the CostModifier's own JSON inside it. The setters make the object mutable, so
 * a value held in a hashed collection must not be changed while stored there, because hashCode
 * reads the ids, code, description and budget flag.
 */
package com.rennefen.models.customfield;

import com.rennefen.enums.CustomFieldType;
import com.rennefen.models.job.CostModifier;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;
import org.json.simple.JSONAware;
import org.json.simple.JSONObject;

/**
 * This class models a custom field value, which consists of a code and an
 * optional description
 * 
 */
public class CustomFieldValue implements Serializable, Cloneable, JSONAware {

    private static final long       serialVersionUID    = -1582549669604002667L;
    
    /**
     * Separator placed between code and description by getFormattedCodeDescription, so code "100"
     * with description "Sales" gives "100 - Sales".
     */
    private final String            HYPHEN              = " - ";

    private int                     valueId;
    private int                     fieldId;
    private int                     parentValueId;
    private String                  code;
    private String                  description;
    /**
     * Starts as a default CostModifier, with type 0 and both modifiers 0.0, so toJSONString has a
     * modifier to nest even when none was set.
     */
    private CostModifier            costModifier        = new CostModifier();
    private boolean                 useBudget;

    /**
     * Only the ids and code are set here; parentValueId stays 0, description null and useBudget
     * false until their setters are called.
     */
    public CustomFieldValue (int fieldId, int valueId, String code) {
        this.fieldId = fieldId;
        this.valueId = valueId;
        this.code = code;
    }

    /**
     * Builds the copy through the constructor and setters rather than super.clone(), so it never
     * throws CloneNotSupportedException. The CostModifier reference is passed over as is, so the
     * copy and the original share one modifier object and a change to its fields shows in both.
     */
    protected Object clone ()
            throws CloneNotSupportedException {
        CustomFieldValue newValue = new CustomFieldValue(this.fieldId, this.valueId, this.code);
        newValue.setParentValueId(this.parentValueId);
        newValue.setDescription(this.description);
        newValue.setCostModifier(costModifier);
        newValue.setUseBudget(this.useBudget);
        return newValue;
    }

    /**
     * Wraps clone so callers need not handle the checked exception; if it were thrown, the stack
     * trace is printed and null is returned.
     */
    public CustomFieldValue createClone () {
        CustomFieldValue newValue = null;
        try {
            newValue = (CustomFieldValue) this.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return newValue;
    }

    /**
     * Writes only ValueId, FieldId, ParentValueId, Code and Modifier, leaving out description and
     * useBudget; json-simple writes the CostModifier through its own toJSONString, so Modifier
     * becomes a nested object.
     */
    @SuppressWarnings ("unchecked")
    @Override
    public String toJSONString () {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ValueId", new Integer(valueId));
        jsonObject.put("FieldId", new Integer(fieldId));
        jsonObject.put("ParentValueId", new Integer(parentValueId));
        jsonObject.put("Code", code);
        jsonObject.put("Modifier", costModifier);

        return jsonObject.toJSONString();
    }

    /**
     * Chooses the text by field type: NON_VALIDATED shows the code alone, and any other type shows
     * code and description, so code "A1" with description "North" appears as "A1" or as "A1 -
     * North".
     */
    public String toString (CustomFieldType type) {
        StringBuilder sb = new StringBuilder();
        if (type == CustomFieldType.NON_VALIDATED) {
            sb.append(getCode());
        }
        else {
            sb.append(getFormattedCodeDescription());
        }
        return sb.toString();
    }

    @Override
    public String toString () {
        StringBuffer sb = new StringBuffer();
        sb.append("CustomFieldValue [valueId=");
        sb.append(this.valueId);
        sb.append(", fieldId=");
        sb.append(this.fieldId);
        sb.append(", parentValueId=");
        sb.append(this.parentValueId);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", costModifier=");
        sb.append(this.costModifier);
        sb.append(", useBudget=");
        sb.append(this.useBudget);
        sb.append("]");

        return sb.toString();
    }

    /**
     * Mixes the same six fields that equals compares, so equal values hash alike; costModifier is
     * left out of both. The 1231/1237 pair turns the boolean into two distinct odd numbers.
     */
    @Override
    public int hashCode () {
        final int prime = 3067;
        int result = 1;
        result = prime * result + ((this.code == null) ? 0 : this.code.hashCode());
        result = prime * result + ((this.description == null) ? 0 : this.description.hashCode());
        result = prime * result + this.fieldId;
        result = prime * result + this.parentValueId;
        result = prime * result + (this.useBudget ? 1231 : 1237);
        result = prime * result + this.valueId;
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
        CustomFieldValue other = (CustomFieldValue) obj;
        if (this.code == null) {
            if (other.code != null)
                return false;
        }
        else if (!this.code.equals(other.code))
            return false;
        if (this.description == null) {
            if (other.description != null)
                return false;
        }
        else if (!this.description.equals(other.description))
            return false;
        if (this.fieldId != other.fieldId)
            return false;
        if (this.parentValueId != other.parentValueId)
            return false;
        if (this.useBudget != other.useBudget)
            return false;
        if (this.valueId != other.valueId)
            return false;
        return true;
    }

    /**
     * A null or empty description yields only the code; otherwise the result is code, separator
     * and description. A null code is appended as the text "null".
     */
    private String getFormattedCodeDescription () {
        StringBuilder sb = new StringBuilder();
        if (StringUtils.isNotEmpty(description)) {
                sb.append(code);
                sb.append(HYPHEN);
                sb.append(description);
            }
        else {
            sb.append(code);
        }
        return sb.toString();
    }
    
    /**
     * Falls back to the code when the description is null or empty.
     */
    private String getFormattedDescription() {
        if (StringUtils.isNotEmpty(description)) {
            return description;
        } else {
            return code;
        }
    }

    /**
     * @return the valueId
     */
    public int getValueId () {
        return valueId;
    }

    /**
     * @param valueId
     *            the valueId to set
     */
    public void setValueId (int valueId) {
        this.valueId = valueId;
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
     * @return the code
     */
    public String getCode () {
        return code;
    }

    /**
     * @param code
     *            the code to set
     */
    public void setCode (String code) {
        this.code = code;
    }

    /**
     * @return the description
     */
    public String getDescription () {
        return description;
    }

    /**
     * @param description
     *            the description to set
     */
    public void setDescription (String description) {
        this.description = description;
    }

    /**
     * @return the costModifier
     */
    public CostModifier getCostModifier () {
        return costModifier;
    }

    /**
     * @param costModifier
     *            the costModifier to set
     */
    public void setCostModifier (CostModifier costModifier) {
        this.costModifier = costModifier;
    }

    /**
     * @return the useBudget
     */
    public boolean isUseBudget () {
        return useBudget;
    }

    /**
     * @param useBudget
     *            the useBudget to set
     */
    public void setUseBudget (boolean useBudget) {
        this.useBudget = useBudget;
    }

}
