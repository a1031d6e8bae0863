/*
 * Describes a paper size: an id, a name, a unit type, a width and height, lower and upper width
 * and height bounds, and per-page costs for black-and-white and color. toPageSet turns it into a
 * PageSet, copying the costs, name, size and units and linking back to this instance. equals and
 * hashCode cover every field, bounds and costs included, while toString leaves the bounds out. The
 * class is mutable, so changing a field after an instance is used as a hash key changes its hash.
 */
package com.rennefen.models;

import com.rennefen.enums.PaperSizeUnits;
import com.rennefen.models.job.PageSet;

import java.io.Serializable;

/**
 * Definition of a paper size with its page pricing.
 */
public class PaperSize implements Serializable {
	private static final long serialVersionUID = -5868201760789009959L;
	private int paperSizeId;
	private String sizeName;
	private PaperSizeUnits unitType;
	private int width;
	private int height;
	private int fromWidth;
	private int fromHeight;
	private int toWidth;
	private int toHeight;
	private float bwPageCost;
	private float colorPageCost;

	/**
	 * Leaves every number at 0 and the name and units null, so fields can be set one by one.
	 */
	public PaperSize(){
	}

	public PaperSize(int paperSizeId, String sizeName, PaperSizeUnits unitType) {
		// Sets only the id, name and units; sizes, bounds and costs stay 0 until their setters
		// run.
		this.paperSizeId = paperSizeId;
		this.sizeName = sizeName;
		this.unitType = unitType;
	}

	public PageSet toPageSet(){
		// The id and bounds are not copied, but the PageSet receives this instance itself through
		// setPaperSize, so those values stay reachable from it.
		PageSet pageSet = new PageSet();
		pageSet.setBaseBWUnitCost(bwPageCost);
		pageSet.setBaseColorUnitCost(colorPageCost);
		pageSet.setSizeName(sizeName);
		pageSet.setHeight(height);
		pageSet.setWidth(width);
		pageSet.setPageUnits(unitType);
		pageSet.setPaperSize(this);
		return pageSet;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Leaves out fromWidth, fromHeight, toWidth and toHeight, so two unequal sizes can print
		// alike.
		return "PaperSize [paperSizeId=" + paperSizeId + ", sizeName="
				+ sizeName + ", unitType=" + unitType + ", width=" + width
				+ ", height=" + height + ", bwPageCost=" + bwPageCost
				+ ", colorPageCost=" + colorPageCost + "]";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 283;
		int result = 1;
		// Costs enter as their raw float bits, which keeps hashCode in step with equals. Fields
		// are folded in alphabetical order with the prime 283, and int overflow simply wraps
		// around.
		result = prime * result + Float.floatToIntBits(bwPageCost);
		result = prime * result + Float.floatToIntBits(colorPageCost);
		result = prime * result + fromHeight;
		result = prime * result + fromWidth;
		result = prime * result + height;
		result = prime * result + paperSizeId;
		result = prime * result
				+ ((sizeName == null) ? 0 : sizeName.hashCode());
		result = prime * result + toHeight;
		result = prime * result + toWidth;
		result = prime * result
				+ ((unitType == null) ? 0 : unitType.hashCode());
		result = prime * result + width;
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		PaperSize other = (PaperSize) obj;
		// Comparing float bits instead of values means 0.0f and -0.0f count as different costs and
		// two NaN costs count as equal; for example, sizes priced at 0.0f and -0.0f are not equal.
		if (Float.floatToIntBits(bwPageCost) != Float
				.floatToIntBits(other.bwPageCost))
			return false;
		if (Float.floatToIntBits(colorPageCost) != Float
				.floatToIntBits(other.colorPageCost))
			return false;
		if (fromHeight != other.fromHeight)
			return false;
		if (fromWidth != other.fromWidth)
			return false;
		if (height != other.height)
			return false;
		if (paperSizeId != other.paperSizeId)
			return false;
		// A null name equals only another null name; otherwise String.equals decides, so case
		// matters.
		if (sizeName == null) {
			if (other.sizeName != null)
				return false;
		} else if (!sizeName.equals(other.sizeName))
			return false;
		if (toHeight != other.toHeight)
			return false;
		if (toWidth != other.toWidth)
			return false;
		// unitType is compared the same way, through its own equals.
		if (unitType == null) {
			if (other.unitType != null)
				return false;
		} else if (!unitType.equals(other.unitType))
			return false;
		if (width != other.width)
			return false;
		return true;
	}

	/**
	 * @return the paperSizeId
	 */
	public int getPaperSizeId() {
		return paperSizeId;
	}

	/**
	 * @param paperSizeId
	 *            the paperSizeId to set
	 */
	public void setPaperSizeId(int paperSizeId) {
		this.paperSizeId = paperSizeId;
	}

	/**
	 * @return the unitType
	 */
	public PaperSizeUnits getUnitType() {
		return unitType;
	}

	/**
	 * @param unitType
	 *            the unitType to set
	 */
	public void setUnitType(PaperSizeUnits unitType) {
		this.unitType = unitType;
	}

	/**
	 * @return the width
	 */
	public int getWidth() {
		return width;
	}

	/**
	 * @param width
	 *            the width to set
	 */
	public void setWidth(int width) {
		// Nothing ties width to the from and to bounds; any int is stored as given.
		this.width = width;
	}

	/**
	 * @return the height
	 */
	public int getHeight() {
		return height;
	}

	/**
	 * @param height
	 *            the height to set
	 */
	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * @return the bwPageCost
	 */
	public float getBwPageCost() {
		return bwPageCost;
	}

	/**
	 * @param bwPageCost
	 *            the bwPageCost to set
	 */
	public void setBwPageCost(float bwPageCost) {
		this.bwPageCost = bwPageCost;
	}

	/**
	 * @return the colorPageCost
	 */
	public float getColorPageCost() {
		return colorPageCost;
	}

	/**
	 * @param colorPageCost
	 *            the colorPageCost to set
	 */
	public void setColorPageCost(float colorPageCost) {
		this.colorPageCost = colorPageCost;
	}

	/**
	 * @return the sizeName
	 */
	public String getSizeName() {
		return sizeName;
	}

	/**
	 * @param sizeName
	 *            the sizeName to set
	 */
	public void setSizeName(String sizeName) {
		this.sizeName = sizeName;
	}

	public int getFromWidth() {
		return fromWidth;
	}

	public void setFromWidth(int fromWidth) {
		this.fromWidth = fromWidth;
	}

	public int getFromHeight() {
		return fromHeight;
	}

	public void setFromHeight(int fromHeight) {
		this.fromHeight = fromHeight;
	}

	public int getToWidth() {
		return toWidth;
	}

	public void setToWidth(int toWidth) {
		this.toWidth = toWidth;
	}

	public int getToHeight() {
		return toHeight;
	}

	public void setToHeight(int toHeight) {
		this.toHeight = toHeight;
	}
}
