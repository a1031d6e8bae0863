/*
 * Wraps a mutable list of Restriction entries; add appends in call order and the getter returns
 * the same list, so order and duplicates are kept as given.
 */
package com.rennefen.models;

import java.util.ArrayList;
import java.util.List;

public class Restrictions {
	private List restrictions = new ArrayList();
	
	public List getRestrictions() {
		return restrictions;
	}	
	
	public void add(Restriction r) {
		restrictions.add(r);
	}
	
	public void setRestrictions(List restrictions) {
		this.restrictions = restrictions;
	}
	
	public String toString() {
		return new StringBuffer()
			.append("Restrictions [restrictions=")
			.append(restrictions)
			.append("]")
			.toString();
	}	
	
}
