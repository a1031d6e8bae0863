/*
 * Holds one paper size in a print job with its base black-and-white and color unit costs and a
 * running count of pages of each kind. Callers create it with a size, adjust counts with
 * updateBwPageCount and updateColorPageCount, and serialize it with toJSONString, where costs are
 * rounded to two places. equals and hashCode cover size, name, units, paper size and costs but not
 * the two page counts. Counts can therefore change while the object is a hash key, but changing
 * any other field alters its hash.
 */
package com.rennefen.models.job;

import com.rennefen.enums.PaperSizeUnits;
import com.rennefen.models.PaperSize;

import java.io.Serializable;
import java.text.DecimalFormat;

import org.json.simple.JSONAware;
import org.json.simple.JSONObject;

public class PageSet implements Serializable, Cloneable, JSONAware {

    private static final long serialVersionUID = 5580658550891056632L;

    private PaperSizeUnits pageUnits;

    private PaperSize paperSize;

    private String sizeName;
    /**
     * Width and height are plain ints; pageUnits says which unit they are in.
     */
    private int width;
    private int height;
    private float baseBWUnitCost;
    private float baseColorUnitCost;

    private int colorPageCount;

    private int bwPageCount;

    private DecimalFormat decimalFormat;

    /**
     * Defaults are the name Letter in INCHES units, width 2159, height 2794 and unit costs of 0.10
     * and 0.25; counts start at zero and paperSize stays null.
     */
    public PageSet() {
        this.pageUnits = PaperSizeUnits.INCHES;
        this.sizeName = "Letter";
        this.width = 2159;
        this.height = 2794;
        this.baseBWUnitCost = .10F;
        this.baseColorUnitCost = .25F;
        this.colorPageCount = 0;
        this.bwPageCount = 0;
        this.decimalFormat = new DecimalFormat("##.00");
    }

    /**
     * Height comes before width here, so passing them swapped stores a rotated size; costs start
     * at zero and paperSize stays null.
     */
    public PageSet(String sizeName, int height, int width, PaperSizeUnits pageUnits) {
        this.sizeName = sizeName;
        this.height = height;
        this.width = width;
        this.pageUnits = pageUnits;
        this.colorPageCount = 0;
        this.bwPageCount = 0;
        this.decimalFormat = new DecimalFormat("##.00");
    }

    /**
     * Built through the default constructor and setters rather than super.clone(), so the copy
     * gets its own DecimalFormat. paperSize is not carried over and stays null. A copy of a set
     * that has a paper size is therefore unequal to the original and usually hashes differently.
     * No CloneNotSupportedException is ever thrown.
     */
    public Object clone() throws CloneNotSupportedException {

        PageSet clone = new PageSet();
        clone.setBaseBWUnitCost(this.baseBWUnitCost);
        clone.setBaseColorUnitCost(this.baseColorUnitCost);
        clone.setHeight(this.height);
        clone.setWidth(this.width);
        clone.setSizeName(this.sizeName);
        clone.setPageUnits(this.pageUnits);
        clone.setBwPageCount(this.bwPageCount);
        clone.setColorPageCount(this.colorPageCount);

        return clone;

    }

    @SuppressWarnings("unchecked")
    public String toJSONString() {
        JSONObject json = new JSONObject();
        json.put("SizeName", this.sizeName);
        // The PageUnits key is left out entirely when units are null, which the four-argument
        // constructor or setPageUnits(null) can produce.
        if (this.pageUnits != null) {
            json.put("PageUnits", new Integer(pageUnits.toInteger()));
        }
        json.put("Width", new Integer(this.width));
        json.put("Height", new Integer(this.height));
        // Costs are emitted as strings, e.g. 0.1F formats as ".10".
        json.put("BaseBWUnitCost", this.formatDecimal(baseBWUnitCost));
        json.put("BaseColorUnitCost", this.formatDecimal(baseColorUnitCost));
        json.put("BWPages", new Integer(this.bwPageCount));
        json.put("ColorPages", new Integer(this.colorPageCount));
        return json.toJSONString();
    }

    public float calculateUnitsPerPage(int priceOption) {
        return 0.0F;
    }

    // Round a double to 2 decimal places in the text representation
    // for JSON
    private String formatDecimal(double value) {
        return this.decimalFormat.format(value);
    }

    public String toString() {
        return "PageSet [pageUnits=" + pageUnits + ", paperSize=" + paperSize + ", sizeName=" + sizeName + ", width="
                + width + ", height=" + height + ", baseBWUnitCost=" + baseBWUnitCost + ", baseColorUnitCost="
                + baseColorUnitCost + ", colorPageCount=" + colorPageCount + ", bwPageCount=" + bwPageCount + "]";
    }

    /**
     * Uses a 31 multiplier over the same seven fields equals compares, keeping the two consistent;
     * float costs are hashed by bit pattern, so 0.0F and -0.0F give different hashes.
     */
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + Float.floatToIntBits(baseBWUnitCost);
        result = prime * result + Float.floatToIntBits(baseColorUnitCost);
        result = prime * result + height;
        result = prime * result + ((pageUnits == null) ? 0 : pageUnits.hashCode());
        result = prime * result + ((paperSize == null) ? 0 : paperSize.hashCode());
        result = prime * result + ((sizeName == null) ? 0 : sizeName.hashCode());
        result = prime * result + width;
        return result;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        PageSet other = (PageSet) obj;
        // Comparing floats by bit pattern makes NaN equal to NaN and 0.0F unequal to -0.0F,
        // matching hashCode.
        if (Float.floatToIntBits(baseBWUnitCost) != Float.floatToIntBits(other.baseBWUnitCost)) {
            return false;
        }
        if (Float.floatToIntBits(baseColorUnitCost) != Float.floatToIntBits(other.baseColorUnitCost)) {
            return false;
        }
        if (height != other.height) {
            return false;
        }
        if (pageUnits == null) {
            if (other.pageUnits != null) {
                return false;
            }
        } else if (!pageUnits.equals(other.pageUnits)) {
            return false;
        }
        if (paperSize == null) {
            if (other.paperSize != null) {
                return false;
            }
        } else if (!paperSize.equals(other.paperSize)) {
            return false;
        }
        if (sizeName == null) {
            if (other.sizeName != null) {
                return false;
            }
        } else if (!sizeName.equals(other.sizeName)) {
            return false;
        }
        if (width != other.width) {
            return false;
        }
        return true;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setBaseBWUnitCost(float bwCost) {
        this.baseBWUnitCost = bwCost;
    }

    public void setBaseColorUnitCost(float colorCost) {
        this.baseColorUnitCost = colorCost;
    }

    public PaperSizeUnits getPageUnits() {
        return pageUnits;
    }

    public void setPageUnits(PaperSizeUnits pageUnits) {
        this.pageUnits = pageUnits;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public float getBaseColorUnitCost() {
        return baseColorUnitCost;
    }

    public float getBaseBWUnitCost() {
        return baseBWUnitCost;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public PaperSize getPaperSize() {
        return paperSize;
    }

    /**
     * paperSize takes part in equals and hashCode, so setting it on a set already stored by hash
     * leaves that entry under a stale key.
     */
    public void setPaperSize(PaperSize paperSize) {
        this.paperSize = paperSize;
    }

    public int getColorPageCount() {
        return colorPageCount;
    }

    /**
     * Adds the delta with no bounds check; a negative value lowers the count, which can drop below
     * zero.
     */
    public void updateColorPageCount(int updateBy) {
        this.colorPageCount += updateBy;
    }

    public void setColorPageCount(int colorPageCount) {
        this.colorPageCount = colorPageCount;
    }

    public int getBwPageCount() {
        return bwPageCount;
    }

    /**
     * Adds the delta to the black-and-white count the same way, with no bounds check.
     */
    public void updateBwPageCount(int updateBy) {
        this.bwPageCount += updateBy;
    }

    public void setBwPageCount(int bwPageCount) {
        this.bwPageCount = bwPageCount;
    }

}
