/*
 * Holds one pricing configuration: per-unit black-and-white and colour costs, a price option, a
 * job type and a raw list of size overrides. With no setter called, a profile charges 0.1 per unit
 * for both costs, uses BY_PAGE and applies to PRINT.
 */
package com.rennefen.models;

import com.rennefen.enums.JobType;
import com.rennefen.enums.PriceOption;

import java.util.ArrayList;
import java.util.List;

public class PriceProfile {
	private int priceProfileId;
	private float bwUnitCost = 0.1f;
	private float colorUnitCost = 0.1f;
	private PriceOption priceOption = PriceOption.BY_PAGE;
	private JobType jobType = JobType.PRINT;
	/**
	 * Raw list with no element type that starts empty; the getter hands out this same list and the
	 * setter swaps in the caller's list, so edits on either side are shared.
	 */
	private List sizeOverrides = new ArrayList();
	
	public JobType getJobType() {
		return jobType;
	}

	public PriceOption getPriceOption() {
		return priceOption;
	}

	public List getSizeOverrides() {
		return sizeOverrides;
	}

	public void setJobType(JobType jobType) {
		this.jobType = jobType;
	}

	public float getBwUnitCost() {
		return bwUnitCost;
	}

	public void setBwUnitCost(float bwUnitCost) {
		this.bwUnitCost = bwUnitCost;
	}
	
	public float getColorUnitCost() {
		return colorUnitCost;
	}

	public void setColorUnitCost(float colorUnitCost) {
		this.colorUnitCost = colorUnitCost;
	}

	public void setPriceOption(PriceOption priceOption) {
		this.priceOption = priceOption;
	}

	public void setSizeOverrides(List sizeOverrides) {
		this.sizeOverrides = sizeOverrides;
	}


	public int getPriceProfileId() {
		return priceProfileId;
	}


	public void setPriceProfileId(int priceProfileId) {
		this.priceProfileId = priceProfileId;
	}	
	
}
