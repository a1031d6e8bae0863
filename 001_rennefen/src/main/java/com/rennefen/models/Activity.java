/*
 * Describes one tracked activity type together with its pricing profile, tracking flag and default
 * paper size id. It is created for a specific ActivityTypes value and derives its JobType from it.
 * It converts its pricing to and from a BasicRulesOwner so the pricing can travel through basic
 * rules. Unit costs are never stored here; getBwCost, getColorCost and toString read them from the
 * current PriceProfile each time.
 */
package com.rennefen.models;

import com.rennefen.enums.ActivityTypes;
import com.rennefen.enums.JobType;

import java.io.Serializable;

/**
 * Activity with its tracking and pricing settings.
 */
public class Activity implements Serializable {

	private static final long serialVersionUID = -512377182328856454L;

	private ActivityTypes activityType;

	private boolean isTrack;

	private PriceProfile priceProfile;

	private int defaultPaperSizeId;

	/**
	 * Create an activity based on the type of device/job it represents
	 * 
	 * @param activityType
	 *            the type this activity represents
	 */
	public Activity(ActivityTypes activityType) {
		this.activityType = activityType;
		// New activities start tracked, with a fresh PriceProfile. Only COPY also sets the
		// profile's job type, so every other type keeps the job type PriceProfile starts with.
		this.isTrack = true;
		this.priceProfile = new PriceProfile();

		if (activityType == ActivityTypes.COPY) {
			getPricing().setJobType(JobType.COPY);
		}
	}

	/**
	 * @return a 1 to 1 equivalent of the activity enum to the job type
	 */
	public JobType getJobType() {
		return JobType.getTypeFromActivity(activityType);
	}

	/**
	 * @return true if an activity uses simpler pricing, i.e. scan or fax
	 */
	public boolean isSimplePricing() {
		// True only for SCAN and FAX; every other type, COPY included, gives false.
		return activityType == ActivityTypes.SCAN
				|| activityType == ActivityTypes.FAX;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "Activity [activityType=" + activityType + ", isTrack="
				+ isTrack + ", bwCost=" + priceProfile.getBwUnitCost()
				+ ", colorCost=" + priceProfile.getColorUnitCost()
				+ ", priceProfile=" + priceProfile + ", defaultPaperSizeId="
				+ defaultPaperSizeId + "]";
	}

	/**
	 * Map to basic rules carrying this activity's pricing.
	 * 
	 * @return basic rules conversion
	 */
	public BasicRulesOwner toBasicRulesOwner() {
		BasicRulesOwner rulesOwner = new BasicRulesOwner();
		// The new owner is handed this activity's profile object itself, not a copy.
		rulesOwner.getBasicRules().setPriceProfile(getPricing());
		return rulesOwner;
	}

	/**
	 * Map from basic rules to update our activity pricing.
	 * 
	 * @param updateFrom
	 *            we should map from
	 */
	public void fromBasicRulesOwner(BasicRulesOwner updateFrom) {
		// Replaces the profile with whatever the basic rules return, so later cost getters read
		// from that object.
		setPricing(updateFrom.getBasicRules().getPriceProfile());
	}
	
	/**
	 * @return the track
	 */
	public boolean isTrack() {
		return isTrack;
	}

	/**
	 * @param isTrack
	 *            the track to set
	 */
	public void setTrack(boolean isTrack) {
		this.isTrack = isTrack;
	}

	/**
	 * @return the bw cost
	 */
	public float getBwCost() {
		return priceProfile.getBwUnitCost();
	}

	/**
	 * @return the color cost
	 */
	public float getColorCost() {
		return priceProfile.getColorUnitCost();
	}

	/**
	 * @param priceProfile
	 *            the pricing to set
	 */
	public void setPricing(PriceProfile priceProfile) {
		// Swapping the profile changes what getBwCost and getColorCost report, because both
		// delegate to it.
		this.priceProfile = priceProfile;
	}

	/**
	 * @return the default paper size id
	 */
	public int getDefaultPaperSizeId() {
		return defaultPaperSizeId;
	}

	/**
	 * @param defaultPaperSizeId
	 *            the default paper size id to set
	 */
	public void setDefaultPaperSizeId(int defaultPaperSizeId) {
		this.defaultPaperSizeId = defaultPaperSizeId;
	}

	/**
	 * @return the activityType
	 */
	public ActivityTypes getActivityType() {
		return activityType;
	}

	public PriceProfile getPricing() {
		return priceProfile;
	}

}
