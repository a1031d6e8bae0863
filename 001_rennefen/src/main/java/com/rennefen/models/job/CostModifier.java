/*
 * Holds a modifier type and two float adjustments, one for black-and-white costs and one for color
 * costs, and writes them as JSON under the keys ColorModifier, BWModifier and ModifierType.
 * Instances are mutable value objects. equals and hashCode compare all three fields, treating the
 * floats by their bit patterns.
 */
package com.rennefen.models.job;

import java.io.Serializable;

import org.json.simple.JSONAware;
import org.json.simple.JSONObject;

/**
 * This class is used to model a modifier for a job's black and white and
 * color costs
 * 
 */
public class CostModifier implements Serializable, JSONAware {

    private static final long serialVersionUID = -6131460427119928238L;
    private int               modifierType;
    private float             bwModifier;
    private float             colorModifier;

    /**
     * Leaves modifierType at 0 and both modifiers at 0.0; CustomFieldValue uses this as its
     * starting modifier.
     */
    public CostModifier () {
    }

    public CostModifier (int modifierType, float bwModifier, float colorModifier) {
        this.modifierType = modifierType;
        this.bwModifier = bwModifier;
        this.colorModifier = colorModifier;
    }

    /**
     * Boxes the floats and the int so json-simple writes them as numbers; type 1, bw 0.5 and color
     * 1.25 give the three keys with 1, 0.5 and 1.25. Key order follows the JSONObject's hash map
     * and is not fixed.
     */
    @SuppressWarnings ("unchecked")
    @Override
    public String toJSONString () {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ColorModifier", new Float(colorModifier));
        jsonObject.put("BWModifier", new Float(bwModifier));
        jsonObject.put("ModifierType", new Integer(modifierType));

        return jsonObject.toJSONString();
    }

    @Override
    public String toString () {
        StringBuffer sb = new StringBuffer();
        sb.append("CostModifier [modifierType=");
        sb.append(this.modifierType);
        sb.append(", bwModifier=");
        sb.append(this.bwModifier);
        sb.append(", colorModifier=");
        sb.append(this.colorModifier);
        sb.append("]");

        return sb.toString();
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode () {
        // Float.floatToIntBits turns each float into its bit pattern to match equals, so 0.0f and
        // -0.0f may hash differently while all NaN values hash the same.
        final int prime = 3079;
        int result = 1;
        result = prime * result + Float.floatToIntBits(this.bwModifier);
        result = prime * result + Float.floatToIntBits(this.colorModifier);
        result = prime * result + this.modifierType;
        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals (Object obj) {
        // Compares the floats by bit pattern rather than with ==, which keeps equals consistent
        // with hashCode: NaN equals NaN here, and 0.0f does not equal -0.0f.
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        CostModifier other = (CostModifier) obj;
        if (Float.floatToIntBits(this.bwModifier) != Float.floatToIntBits(other.bwModifier))
            return false;
        if (Float.floatToIntBits(this.colorModifier) != Float
                .floatToIntBits(other.colorModifier))
            return false;
        if (this.modifierType != other.modifierType)
            return false;
        return true;
    }

    public int getModifierType () {
        return modifierType;
    }

    public void setModifierType (int modifierType) {
        this.modifierType = modifierType;
    }

    public float getBwModifier () {
        return bwModifier;
    }

    public void setBwModifier (float bwModifier) {
        this.bwModifier = bwModifier;
    }

    public float getColorModifier () {
        return colorModifier;
    }

    public void setColorModifier (float colorModifier) {
        this.colorModifier = colorModifier;
    }

}
