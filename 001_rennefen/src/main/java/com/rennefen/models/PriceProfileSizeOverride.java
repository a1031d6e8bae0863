/*
 * Carries per-page black-and-white and colour costs that replace a price profile's costs for one
 * paper size, linked by profile id and a PaperSize object. Equality and hashing use the two costs,
 * the overridden size and the profile id together, so two overrides with matching values count as
 * one entry in hash-based collections. paperSizeId plays no part in either and has only a getter.
 */
package com.rennefen.models;

public class PriceProfileSizeOverride {		
	private int priceProfileId;
	private float bwPageCost;
	private float colorPageCost;
	private PaperSize overriddenSize;
	private int paperSizeId;
		
    /**
     * Mixes the same four fields that equals compares, using multiplier 293; costs go through
     * floatToIntBits so equal costs hash alike, and a null size adds 0.
     */
    public int hashCode()
    {
        final int prime = 293;
        int result = 1;
        result = prime * result + Float.floatToIntBits(bwPageCost);
        result = prime * result + Float.floatToIntBits(colorPageCost);
        result = prime * result + (overriddenSize != null ? overriddenSize.hashCode() : 0);
        result = prime * result + priceProfileId;
        return result;
    }

    /**
     * Costs are compared by bit pattern rather than ==, so NaN equals NaN while 0.0 and -0.0
     * differ, which keeps equals consistent with hashCode. Because of the getClass check, a
     * subclass instance never equals a plain instance.
     */
    public boolean equals(Object obj)
    {
        if(this == obj) 
            return true;
        if(obj == null)
            return false;
        if(getClass() != obj.getClass())
            return false;
        PriceProfileSizeOverride other = (PriceProfileSizeOverride)obj;
        if(Float.floatToIntBits(bwPageCost) != Float.floatToIntBits(other.bwPageCost))
            return false;
        if(Float.floatToIntBits(colorPageCost) != Float.floatToIntBits(other.colorPageCost))
            return false;
        if(overriddenSize == null)
        {
            if(other.overriddenSize != null)
                return false;
        } else
        if(!overriddenSize.equals(other.overriddenSize))
            return false;
        if(priceProfileId != other.priceProfileId)
            return false;
        return true;
    }

	public int getPriceProfileId() {
		return priceProfileId;
	}

	public void setPriceProfileId(int priceProfileId) {
		this.priceProfileId = priceProfileId;
	}
	
	public float getBwPageCost() {
		return bwPageCost;
	}

	public void setBwPageCost(float bwPageCost) {
		this.bwPageCost = bwPageCost;
	}

	public float getColorPageCost() {
		return colorPageCost;
	}

	public void setColorPageCost(float colorPageCost) {
		this.colorPageCost = colorPageCost;
	}
	
	public int getPaperSizeId() {
		return paperSizeId;
	}

	public PaperSize getOverriddenSize() {
		return overriddenSize;
	}

	public void setOverriddenSize(PaperSize overriddenSize) {
		this.overriddenSize = overriddenSize;
	}
			
}
