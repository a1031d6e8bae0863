/*
 * Collects the inputs for costing a print job: copy count, n-up and duplex settings, price and
 * modifier options, base black-and-white and color unit costs, and a set of PageSet objects keyed
 * by their hash code. Page sets go in through addPageSet. They are found by exact width and height
 * through getPageSetForPaperSize. toJSONString writes all of them into one JSON array beside the
 * scalar settings. The price option must be set before toJSONString is called, because its integer
 * form is read there without a null check.
 */
package com.rennefen.models.job;

import com.rennefen.enums.PercentageModifierOption;
import com.rennefen.enums.PriceOption;
import com.rennefen.models.PaperSize;
import com.rennefen.util.LogManager;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONAware;
import org.json.simple.JSONObject;

public class JobCostDrivers implements Serializable, JSONAware {

    private static final long serialVersionUID = 8544472133458295363L;
    private int copies;

    private boolean countAsPhysical;

    private int nUpCount;

    private boolean isDuplex;

    /**
     * Keyed by PageSet.hashCode(), so a second page set with the same size, name, units, paper
     * size and costs replaces the first instead of sitting beside it; page counts are not part of
     * the key.
     */
    private Map pageSets = new HashMap();

    private PriceOption priceOption;

    private PercentageModifierOption modifierOption;

    private float bwCost;

    private float colorCost;

    /**
     * The pattern "##.00" keeps exactly two decimals and drops a zero whole part, so 0.25 becomes
     * ".25" and 1.5 becomes "1.50".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("##.00");

    @SuppressWarnings("unchecked")
    public String toJSONString() {
        JSONObject json = new JSONObject();
        json.put("Copies", new Integer(copies));
        // Both costs go out as formatted strings, not JSON numbers; modifierOption is not written
        // at all.
        json.put("BaseBWUnitCost", this.formatDecimal(bwCost));
        json.put("BaseColorUnitCost", this.formatDecimal(colorCost));
        json.put("CountAsPhysical", new Boolean(countAsPhysical));
        json.put("NUpCount", new Integer(nUpCount));
        json.put("IsDuplex", new Boolean(isDuplex));
        json.put("PriceOption", new Integer(priceOption.toInteger()));
        // The array follows HashMap iteration order, which need not match the order of addPageSet
        // calls.
        json.put("PageSets", new JSONArray(pageSets.values()));
        return json.toJSONString();

    }

    private String formatDecimal(double value) {
        return this.decimalFormat.format(value);
    }

    public int getNUpCount() {
        return this.nUpCount;
    }

    public void setNUpCount(int nUpCount) {
        this.nUpCount = nUpCount;
    }

    public void setCopies(int copies) {
        this.copies = copies;
    }

    public int getCopies() {
        return this.copies;
    }

    public boolean isDuplex() {
        return this.isDuplex;
    }

    public void setDuplex(boolean isDuplex) {
        this.isDuplex = isDuplex;
    }

    public void setPriceOption(PriceOption priceOption) {
        LogManager.getLogger().debug("Setting price option to " + priceOption);
        this.priceOption = priceOption;
    }

    public PriceOption getPriceOption() {
        return priceOption;
    }

    public void setBaseBWUnitCost(float bwCost) {
        this.bwCost = bwCost;
    }

    public void setBaseColorUnitCost(float colorCost) {
        this.colorCost = colorCost;
    }

    public void addPageSet(PageSet pageSet) {
        // The key is taken once here; changing a page set's size, name, units, paper size or costs
        // afterwards leaves it stored under its old key, so those fields need to be final before
        // this call.
        Integer key = pageSet.hashCode();

        this.pageSets.put(key, pageSet);

        LogManager.getLogger().debug("added " + pageSet + " to costing (size is now " + pageSets.size() + ")");
    }

    public PageSet getPageSetForPaperSize(PaperSize forSize) {
        PageSet toReturn = null;

        if (forSize != null) {
            // HashMap order is unspecified, so when two stored sets share width and height either
            // one may come back; null is returned for a null size or when nothing matches.
            Iterator iterator = pageSets.values().iterator();
            while (iterator.hasNext()) {
                PageSet pageSet = (PageSet) iterator.next();

                if ((pageSet.getWidth() == forSize.getWidth()) && (pageSet.getHeight() == forSize.getHeight())) {
                    toReturn = pageSet;
                    break;
                }
            }
        }

        return toReturn;
    }

    public List getPageSets() {
        // A new list on each call, so adding to or removing from it leaves the map alone, though
        // the PageSet objects in it are the same ones.
        return new ArrayList(pageSets.values());
    }

    public Iterator getPageSetIterator() {
        // Iterates the live map values: removing through the iterator removes from the map, and
        // calling addPageSet mid-iteration makes the next step throw
        // ConcurrentModificationException.
        return this.pageSets.values().iterator();
    }

    public int getPageSetSize() {
        return this.pageSets.size();
    }

    public PercentageModifierOption getModifierOption() {
        return modifierOption;
    }

    public void setModifierOption(PercentageModifierOption modifierOption) {
        this.modifierOption = modifierOption;
    }

    public float getBwCost() {
        return this.bwCost;
    }

    public float getColorCost() {
        return this.colorCost;
    }


}
