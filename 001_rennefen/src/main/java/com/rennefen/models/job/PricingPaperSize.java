/*
 * Describes a priced paper size: a nominal width and height, an inclusive range of widths and
 * heights it accepts, and black-and-white and color page costs. mergeOverrides applies per-profile
 * costs to a list of sizes without touching the shared objects. matchPageSet picks the first size
 * whose ranges contain a PageSet and copies its name and costs onto that set. toPageSet builds a
 * fresh PageSet from the nominal size. matchPageSet changes fields that PageSet hashes, so it has
 * to run before the page set is stored anywhere by hash.
 */
package com.rennefen.models.job;

import com.rennefen.enums.PaperSizeUnits;
import com.rennefen.models.PriceProfileSizeOverride;
import com.rennefen.util.LogManager;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONAware;

public class PricingPaperSize implements Cloneable, JSONAware {
    /**
     * This id is what mergeOverrides compares with an override's paper size id.
     */
    private int id;

    private String sizeName;

    private PaperSizeUnits pageUnits;

    /**
     * The from/to bounds are used only for matching in matchPageSet; the nominal width and height
     * are what toPageSet copies.
     */
    private int fromWidth;

    private int fromHeight;

    private int toWidth;

    private int toHeight;

    private int width;

    private int height;

    private float bwCost;

    private float colorCost;

    public PricingPaperSize() {

    }

    public PricingPaperSize(String sizeName, int height, int width, PaperSizeUnits pageUnits, float bwPageCost,
            float colorPageCost) {
        this.sizeName = sizeName;
        this.pageUnits = pageUnits;
        this.width = width;
        this.height = height;
        this.bwCost = bwPageCost;
        this.colorCost = colorPageCost;
    }

    /**
     * Returns a new list holding mergeWith's elements, except that each size with a matching
     * override becomes a copy with the override's costs; only the first matching override counts.
     * For example, sizes [id 1 at 0.10/0.25, id 2 at 0.15/0.40] with an override for id 2 at
     * 0.12/0.30 give [the same id 1 object, a copy of id 2 at 0.12/0.30]. The caller's id 2 object
     * keeps 0.15/0.40. Null entries in mergeWith are not allowed, since getId is called on each.
     */
    public static List mergeOverrides(List mergeWith, List sizeOverrides) {
        List mergedSizes = new ArrayList();
        mergedSizes.addAll(mergeWith);

        LogManager.getLogger().trace("Merging paper sizes with overrides");

        for (int i = 0; i < mergedSizes.size(); i++) {
            PricingPaperSize size = (PricingPaperSize) mergedSizes.get(i);

            LogManager.getLogger()
                    .trace(new StringBuffer().append("Looking for override for size: ").append(size.getId()).append(":")
                            .append(size.getSizeName()).toString());

            for (int p = 0; p < sizeOverrides.size(); p++) {
                PriceProfileSizeOverride override = (PriceProfileSizeOverride) sizeOverrides.get(p);

                LogManager.getLogger()
                        .trace(new StringBuffer().append("Comparing override: ").append(override.getPaperSizeId())
                                .toString());

                if (override.getPaperSizeId() == size.getId()) {
                    LogManager.getLogger()
                            .trace(new StringBuffer().append("Override found, costs are: ")
                                    .append(override.getBwPageCost()).append(", ").append(override.getColorPageCost())
                                    .toString());

                    // the override applies to this list only: the shared size stays as it is
                    try {
                        // The class implements Cloneable, so Object.clone returns a
                        // field-for-field copy.
                        size = (PricingPaperSize) size.clone();
                    } catch (CloneNotSupportedException e) {
                        LogManager.getLogger().error("Could not copy paper size", e);
                    }
                    // The copy takes the list slot before its costs change, so only mergedSizes
                    // sees the new values.
                    mergedSizes.set(i, size);

                    size.setBwCost(override.getBwPageCost());

                    size.setColorCost(override.getColorPageCost());

                    break;
                }
            }
        }

        LogManager.getLogger().trace("Paper size list after merge: ");

        for (int i = 0; i < mergeWith.size(); i++) {
            LogManager.getLogger().trace(new StringBuffer().append("\t").append(mergeWith.get(i).toString()).toString());
        }

        return mergedSizes;
    }

    /**
     * Scans in list order, skipping nulls, and stops at the first size that contains the page set
     * on both axes, bounds inclusive. A set of width 2159 and height 2794 matches widths 2100 to
     * 2200 and heights 2700 to 2850. On a match the set's name and both costs are overwritten and
     * true is returned; otherwise the set is untouched and false comes back. A size whose bounds
     * were never set has all four at zero and matches only a zero-by-zero set.
     */
    public static boolean matchPageSet(List matchToList, PageSet matchTo) {
        boolean foundMatch = false;
        PricingPaperSize sizeMatch = null;

        for (int i = 0; i < matchToList.size(); i++) {
            if (matchToList.get(i) != null) {
                PricingPaperSize pricingPaperSize = (PricingPaperSize) matchToList.get(i);

                if ((matchTo.getWidth() >= pricingPaperSize.getFromWidth())
                        && (matchTo.getWidth() <= pricingPaperSize.toWidth)
                        && (matchTo.getHeight() >= pricingPaperSize.getFromHeight())
                        && (matchTo.getHeight() <= pricingPaperSize.getToHeight())) {
                    sizeMatch = pricingPaperSize;

                    break;
                }
            }
        }

        if (sizeMatch != null) {
            matchTo.setSizeName(sizeMatch.sizeName);
            matchTo.setBaseBWUnitCost(sizeMatch.bwCost);
            matchTo.setBaseColorUnitCost(sizeMatch.colorCost);

            foundMatch = true;
        }

        return foundMatch;
    }

    public String toJSONString() {

        return null;

    }

    /**
     * Starts from the PageSet defaults and then takes this size's costs, name, nominal dimensions
     * and units, so counts are zero and paperSize is null.
     */
    public PageSet toPageSet() {
        PageSet pageSet = new PageSet();
        pageSet.setBaseBWUnitCost(this.bwCost);
        pageSet.setBaseColorUnitCost(this.colorCost);
        pageSet.setSizeName(this.sizeName);
        pageSet.setHeight(this.height);
        pageSet.setWidth(this.width);
        pageSet.setPageUnits(this.pageUnits);

        return pageSet;
    }

    public String toString() {
        return "PricingPaperSize [id=" + id + ", sizeName=" + sizeName + ", pageUnits=" + pageUnits + ", fromWidth="
                + fromWidth + ", fromHeight=" + fromHeight + ", toWidth=" + toWidth + ", toHeight=" + toHeight
                + ", width=" + width + ", height=" + height + ", bwCost=" + bwCost + ", colorCost=" + colorCost + "]";
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public PaperSizeUnits getPageUnits() {
        return pageUnits;
    }

    public void setPageUnits(PaperSizeUnits pageUnits) {
        this.pageUnits = pageUnits;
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

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getBwCost() {
        return bwCost;
    }

    public void setBwCost(float bwCost) {
        this.bwCost = bwCost;
    }

    public float getColorCost() {
        return colorCost;
    }

    public void setColorCost(float colorCost) {
        this.colorCost = colorCost;
    }

}
