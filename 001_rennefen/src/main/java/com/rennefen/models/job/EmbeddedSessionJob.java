/*
 * Collects the details of one job run during a copier session and turns them into a JSON record of
 * user, device, job type, tracking, costing and custom field values. The constructor stores only
 * the printer properties. initialize must then be called with the session before toJSONString,
 * which reads user, jobType and trackOption directly. addPageSetToJob finds or creates the page
 * set for a paper size inside the shared JobCostDrivers. The duplex, n-up and copies setters write
 * into that same costing object, which is placed in the JSON under Costing.
 */
package com.rennefen.models.job;

import com.rennefen.AbstractDeviceConfiguration;
import com.rennefen.UserSession;
import com.rennefen.enums.ActivityTypes;
import com.rennefen.enums.EmbeddedPromptType;
import com.rennefen.enums.JobType;
import com.rennefen.enums.PriceOption;
import com.rennefen.enums.TrackOption;
import com.rennefen.enums.TransactionFrom;
import com.rennefen.models.Activity;
import com.rennefen.models.copier.IPrinterProperties;
import com.rennefen.models.customfield.CustomFieldValue;
import com.rennefen.models.user.User;
import com.rennefen.prompt.EmbeddedPrompt;
import com.rennefen.prompt.EmbeddedPromptCustomField;
import com.rennefen.util.DateUtils;
import com.rennefen.util.LogManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.json.simple.JSONArray;
import org.json.simple.JSONAware;
import org.json.simple.JSONObject;

/**
 * This class is used to hold embedded session information and create its
 * JSON representation
 * 
 */
public class EmbeddedSessionJob implements JSONAware {

    private ActivityTypes         activityType;
    private int                   deviceId;
    private User                  user;
    private CostModifier          userModifier;
    private String                processName;
    private TrackOption           trackOption;
    private TransactionFrom       transactionFrom;
    private JobType               jobType;
    /**
     * Created here and shared by initialize, addPageSetToJob, putPageSet and the duplex, n-up and
     * copies setters; toJSONString places it under the Costing key.
     */
    private JobCostDrivers        costing         = new JobCostDrivers();
    private String                comments;
    private String                documentName;
    /**
     * setCustomFieldValue keeps one entry per field id in this list.
     */
    private List                  customValues    = new ArrayList();
    private IPrinterProperties    printerProperties;

    public EmbeddedSessionJob (IPrinterProperties properties) {
        this.printerProperties = properties;
    }

    /**
     * Looks up the copier's activity for the given type and takes the activity type, pricing and
     * base unit costs from it; device id, process name and user come from the session. The
     * activity found is read at once, so it must exist.
     */
    public void initialize (UserSession currentSession, ActivityTypes activityType) {
        Activity activity = currentSession.getEmbeddedSession().getCopier()
                .findActivity(activityType);

        // Taken from the activity found, not from the argument. It must be set before
        // setDefaultDocumentName, which picks the name from it.
        this.activityType = activity.getActivityType();
        
        this.deviceId = currentSession.getEmbeddedSession().getCopier().getDeviceId();

        this.user = currentSession.getUser();
        // The user modifier is taken only when user info exists; otherwise it keeps its earlier
        // value, which is null on a new job.
        if (null != currentSession.getUserInfo()) {
            this.userModifier = currentSession.getUserInfo().getUserModifier();
        }

        this.processName = currentSession.getEmbeddedSession().getCopier().getDescription();

        // Tracked activities are recorded as TRACK_ONLY and all others as IGNORE.
        this.trackOption = (activity.isTrack()) ? TrackOption.TRACK_ONLY
                : TrackOption.IGNORE;

        this.transactionFrom = TransactionFrom.COPY_JOB;

        setDefaultDocumentName();

        // With simple pricing the job type comes from the activity and the price option is always
        // BY_PAGE; otherwise both come from the activity's pricing object. In both cases the base
        // costs are the activity's bw and color costs.
        if (activity.isSimplePricing()) {
            this.jobType = activity.getJobType();

            this.costing.setPriceOption(PriceOption.BY_PAGE);
        }
        else {
            this.jobType = activity.getPricing().getJobType();

            this.costing.setPriceOption(activity.getPricing().getPriceOption());
        }
        this.costing.setBaseBWUnitCost(activity.getBwCost());
        this.costing.setBaseColorUnitCost(activity.getColorCost());
        
        LogManager.getLogger().debug("total cfs: " + currentSession.getJobPrompts().size());
        // Walks the session's job prompts in order. The selected value of each CUSTOM_FIELD prompt
        // is merged into customValues, and a COMMENTS prompt sets comments, so a later comments
        // prompt overwrites an earlier one; other prompt types are skipped.
        for (int i = 0; i < currentSession.getJobPrompts().size(); i++) {
            EmbeddedPrompt ePrompt = (EmbeddedPrompt) currentSession.getJobPrompts().get(i);
            LogManager.getLogger().debug("prompt type: " + ePrompt.getType());
            if (EmbeddedPromptType.CUSTOM_FIELD.equals(ePrompt.getType())) {
                EmbeddedPromptCustomField customFieldPrompt = (EmbeddedPromptCustomField) ePrompt;
                setCustomFieldValue(customFieldPrompt.getSelectedValue());
            }
            else if (EmbeddedPromptType.COMMENTS.equals(ePrompt.getType())) {
                this.comments = ePrompt.getDisplayValue();
            }
        }
    }

    @SuppressWarnings ("unchecked")
    @Override
    public String toJSONString () {
        JSONObject jsonObject = new JSONObject();

        // Id is always 0, and TransactionFrom and ProcessName are written as the fixed COPY_JOB
        // and "Copy Job" values instead of the fields set in initialize.
        jsonObject.put("Id", new Integer(0));
        jsonObject.put("UserId", new Integer(user.getId()));
        jsonObject.put("DeviceId", new Integer(deviceId));
        jsonObject.put("TransactionFrom",
                new Integer(TransactionFrom.COPY_JOB.toInteger()));
        jsonObject.put("JobType", new Integer(jobType.getType()));
        jsonObject.put("ProcessName", "Copy Job");
        jsonObject.put("ComputerName", printerProperties.getComputerName());
        jsonObject.put("OperatingSystem", printerProperties.getOperatingSystem());
        jsonObject.put("Comments", comments);
        jsonObject.put("DocumentName", documentName);

        jsonObject.put("PrintDriverName", printerProperties.getPrintDriverName());
        jsonObject.put("PrintDriverVersion", printerProperties.getPrintDriverVersion());

        jsonObject.put("TrackOption", new Integer(trackOption.toInteger()));
        // The print date is the current time as returned by DateUtils.getCurrentOADate, taken when
        // the JSON is built rather than when the job was initialized.
        jsonObject.put("DatePrinted", new Double(DateUtils.getCurrentOADate()));
        jsonObject.put("UpdateBalances", new Boolean(true));

        jsonObject.put("Costing", costing);
        // The CustomValues key is left out when no custom values were chosen; when it is present,
        // json-simple writes each CustomFieldValue through its own toJSONString.
        if (!customValues.isEmpty()) {
            jsonObject.put("CustomValues", new JSONArray(customValues));
        }

        return jsonObject.toJSONString();
    }

    /**
     * Returns the page set for the given paper size. It reuses one already in the costing whose
     * height and width match, or creates one and adds it; a null size means the activity's default
     * paper size.
     */
    public PageSet addPageSetToJob (AbstractDeviceConfiguration config,
            ActivityTypes activityType, PricingPaperSize size) {
        Activity activity = config.getCopier().findActivity(activityType);

        LogManager.getLogger().trace("Adding page set");
        LogManager.getLogger().trace(
                new StringBuffer("Current activity info: ").append(
                        activity.toString()).toString());

        List allSizes = config.getAllSizes();
        boolean isPaperSizePricing = false;
        // Under paper-size pricing the configured sizes are merged with the activity's size
        // overrides, and the merged list is used both for the default lookup and for matching a
        // new page set.
        if (!activity.isSimplePricing()
                && activity.getPricing().getPriceOption() == PriceOption.PAPER_SIZE) {
            isPaperSizePricing = true;
            allSizes = PricingPaperSize.mergeOverrides(config.getAllSizes(),
                    activity.getPricing().getSizeOverrides());
        }

        if (null == size) {
            LogManager.getLogger().trace("Null paper size, getting default");
            // The first size is the fallback, replaced by the size whose id equals the activity's
            // default paper size id; allSizes must not be empty.
            size = (PricingPaperSize) allSizes.get(0);

            for (int i = 0; i < allSizes.size(); i++) {
                if (allSizes.get(i) == null) {
                    continue;
                }
                PricingPaperSize currentSize;
                currentSize = (PricingPaperSize) allSizes.get(i);
                if (currentSize.getId() == activity.getDefaultPaperSizeId()) {
                    size = currentSize;
                    break;
                }
            }
        }

        LogManager.getLogger().trace(
                new StringBuffer("Final determined paper size: ").append(
                        size.toString()).toString());

        PageSet foundPageSet = null;
        List pageSets = costing.getPageSets();
        for (int i = 0; i < pageSets.size(); i++) {
            if (pageSets.get(i) == null) {
                continue;
            }
            PageSet currentPageSet = (PageSet) pageSets.get(i);
            // Matching compares height and width, not the size id, so sizes with the same
            // dimensions share one page set.
            if (currentPageSet.getHeight() == size.getHeight()
                    && currentPageSet.getWidth() == size.getWidth()) {
                foundPageSet = currentPageSet;
                break;
            }
        }

        if (null == foundPageSet) {
            LogManager.getLogger().trace("Existing page set not found, creating one");
            // A new page set starts from the activity's base unit costs, and matchPageSet is
            // called with the merged list only under paper-size pricing.
            foundPageSet = size.toPageSet();

            foundPageSet.setBaseBWUnitCost(activity.getBwCost());
            foundPageSet.setBaseColorUnitCost(activity.getColorCost());

            if (isPaperSizePricing) {
                PricingPaperSize.matchPageSet(allSizes, foundPageSet);
            }

            costing.addPageSet(foundPageSet);
        }

        return foundPageSet;
    }

    /**
     * Hands the page set straight to the costing, skipping the size lookup that addPageSetToJob
     * performs.
     */
    public void putPageSet (PageSet pageSet) {
        costing.addPageSet(pageSet);
    }

    public void setDuplex (boolean duplex) {
        this.costing.setDuplex(duplex);
    }

    public void setNupCount (int count) {
        this.costing.setNUpCount(count);
    }

    public void setCopies (int copies) {
        this.costing.setCopies(copies);
    }

    public int totalPageSets () {
        return costing.getPageSetSize();
    }

    /**
     * Merges by field id. An existing entry for the same field gets the new value id and code
     * copied into it and keeps its own description, parent and modifier; otherwise the selected
     * value object itself is added. Choosing value 12 and then value 15 for field 7 leaves one
     * field 7 entry with value 15.
     */
    private void setCustomFieldValue (CustomFieldValue selectedValue) {
        boolean replaced = false;
        for (int i = 0; i < customValues.size(); i++) {
            CustomFieldValue currentValue = (CustomFieldValue) customValues.get(i);
            if (currentValue.getFieldId() == selectedValue.getFieldId()) {
                currentValue.setValueId(selectedValue.getValueId());
                currentValue.setCode(selectedValue.getCode());
                replaced = true;
                break;
            }
        }
        if (!replaced) {
            customValues.add(selectedValue);
        }
    }

    /**
     * Fills in a name only when none is set yet. Copy, scan and fax activities each get their own
     * name, and any other type, including null, gets the print job name.
     */
    private void setDefaultDocumentName () {
        if (StringUtils.isEmpty(documentName)) {
            if (activityType == ActivityTypes.COPY) {
                documentName = "Embedded Copy Job";
            }
            else if (activityType == ActivityTypes.SCAN) {
                documentName = "Embedded Scan Job";
            }
            else if (activityType == ActivityTypes.FAX) {
                documentName = "Embedded Fax Job";
            }
            else {
                documentName = "Embedded Print Job";
            }
        }
    }

    /**
     * @return the customValues
     */
    public List getCustomValues () {
        return customValues;
    }

    /**
     * @return the activityType
     */
    public ActivityTypes getActivityType () {
        return activityType;
    }

    /**
     * @return the deviceId
     */
    public int getDeviceId () {
        return deviceId;
    }

    /**
     * @return the user
     */
    public User getUser () {
        return user;
    }

    /**
     * @return the userModifier
     */
    public CostModifier getUserModifier () {
        return userModifier;
    }

    /**
     * @return the processName
     */
    public String getProcessName () {
        return processName;
    }

    /**
     * @return the trackOption
     */
    public TrackOption getTrackOption () {
        return trackOption;
    }

    /**
     * @return the transactionFrom
     */
    public TransactionFrom getTransactionFrom () {
        return transactionFrom;
    }

    /**
     * @return the jobType
     */
    public JobType getJobType () {
        return jobType;
    }

    /**
     * @return the costing
     */
    public JobCostDrivers getCosting () {
        return costing;
    }

    /**
     * @return the comments
     */
    public String getComments () {
        return comments;
    }

    /**
     * @return the documentName
     */
    public String getDocumentName () {
        return documentName;
    }

    /**
     * @return the printerProperties
     */
    public IPrinterProperties getPrinterProperties () {
        return printerProperties;
    }

}
