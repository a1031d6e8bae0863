/*
 * Declares accessors for custom field ids and a price profile; Activity passes its pricing in and
 * out through the price profile pair.
 */
package com.rennefen.models;

/**
 * Basic rules fields.
 */
public class BasicRules {

	public void setCustomFields(int[] customFieldIds){
		
	}

	public int[] getCustomFieldIds(){
		return null;
	}
	
	public void setPriceProfile(PriceProfile pricing) {
		
	}
	
	public PriceProfile getPriceProfile(){
		return null;
	}
}
