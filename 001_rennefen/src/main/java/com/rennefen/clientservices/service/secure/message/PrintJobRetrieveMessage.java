/*
 * Builds the Retrieve request for a user's held print jobs and turns the response into a
 * ReleaseJobList. Filter, sort field and sort order are optional; set them through the constructor
 * or setters before init, which sends each one only if it is non-null. After execution, getJobs
 * reads one job from each child of the response body.
 */
package com.rennefen.clientservices.service.secure.message;

import com.rennefen.clientservices.service.secure.AbstractSOAPHeader;
import com.rennefen.clientservices.service.secure.AbstractSOAPMessage;
import com.rennefen.models.job.ReleaseJob;
import com.rennefen.models.job.ReleaseJobList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import org.ksoap2.serialization.SoapObject;

public class PrintJobRetrieveMessage extends AbstractSOAPMessage {

    /**
     * Values for the SortBy property; the service passes its caller's strings instead, so these
     * are not enforced.
     */
    public static String SORT_BY_DATE = "Date";
    public static String SORT_BY_DOCUMENT_NAME = "DocumentName";
    public static String SORT_BY_SUBMITTED_ON = "SubmittedOn";

    /**
     * Values for the SortOrder property.
     */
    public static String ORDER_DESC = "Desc";
    public static String ORDER_ASC = "Asc";


    private String filter;
    private String sortBy;
    private String sortOrder;

    /**
     * Sets all three optional request fields at once; passing null leaves a field out of the
     * request.
     */
    public PrintJobRetrieveMessage(AbstractSOAPHeader header, String filter, String sortBy, String sortOrder) {
        super(header);
        this.filter = filter;
        this.sortBy = sortBy;
        this.sortOrder = sortOrder;
    }

    public PrintJobRetrieveMessage(AbstractSOAPHeader header) {
        super(header);
    }

    @Override
    public void init() {
        bodyOut = new SoapObject("http://schemas.rennefen.com/printauditsecure/2011/06", "PrintJobRetrieveRequest");
        if (filter != null) {
            addRequestProperty("Filter", filter);
        }
        if (sortBy != null) {
            addRequestProperty("SortBy", sortBy);
        }
        if (sortOrder != null) {
            addRequestProperty("SortOrder", sortOrder);
        }
        headerOut = getHeader().getAuthHeaders();
    }

    public ReleaseJobList getJobs() throws ParseException {
        // Expects the response body to be a SoapObject whose every property is itself a job
        // SoapObject; any other shape throws ClassCastException.
        SoapObject obj = (SoapObject) bodyIn;

        // Text after the seconds must be a numeric offset such as +0000, or parse throws
        // ParseException, which the service turns into a 500. The parsed offset, not the UTC
        // default, decides the instant.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));

        ReleaseJobList jobList = new ReleaseJobList(obj.getPropertyCount());
        for (int i = 0; i < obj.getPropertyCount(); i++) {
            SoapObject j = (SoapObject) obj.getProperty(i);
            ReleaseJob job = new ReleaseJob();
            // Each job needs all seven named properties, because the code does not check for
            // missing ones.
            job.setDocumentName(j.getProperty("DocumentName").toString());
            job.setReleaseDate(format.parse(j.getProperty("SubmittedOn").toString()));
            // Boolean.parseBoolean returns true only for "true" in any letter case, so any other
            // text becomes false.
            job.setCanCancel(Boolean.parseBoolean(j.getProperty("CanCancel").toString()));
            job.setCanRelease(Boolean.parseBoolean(j.getProperty("CanRelease").toString()));
            job.setCompatible(Boolean.parseBoolean(j.getProperty("Compatible").toString()));
            job.setPrintedTo(j.getProperty("OriginallyPrintedTo").toString());
            // The Id is kept as the job's guid string, which the cancel and release calls send
            // back.
            job.setGuid(j.getProperty("Id").toString());
            jobList.addReleaseJob(job);
        }
        return jobList;
    }

    @Override
    public String getSOAPAction() {
        return "SecurePrintJobStation/Retrieve";
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }
}
