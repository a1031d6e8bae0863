/*
 * Builds the Release request: ids queued by addJobId and a target set by setPrintTo are read in
 * init, which sends the ids as a JobReleaseList under Jobs, plus PrintTo and the auth header
 * elements.
 */
package com.rennefen.clientservices.service.secure.message;

import com.rennefen.clientservices.service.secure.AbstractSOAPHeader;
import com.rennefen.clientservices.service.secure.AbstractSOAPMessage;
import com.rennefen.clientservices.service.secure.JobReleaseList;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class PrintJobReleaseMessage extends AbstractSOAPMessage {

    private List jobs = new ArrayList();
    /**
     * Holds the target printer address; the service fills it from the printer's IP address.
     */
    private String printTo;

    public PrintJobReleaseMessage(AbstractSOAPHeader header) {
        super(header);
    }

    @Override
    public void init() {

        JobReleaseList jobList = new JobReleaseList();
        jobList.addAll(jobs);

        bodyOut = new SoapObject("http://schemas.rennefen.com/printauditsecure/2011/06", "PrintJobReleaseRequest");
        addRequestProperty("http://schemas.rennefen.com/printauditsecure/2011/06", "Jobs", jobList);
        // PrintTo is added even when printTo was never set.
        addRequestProperty("PrintTo", printTo);
        headerOut = getHeader().getAuthHeaders();
    }


    public void setPrintTo(String printTo) {
        this.printTo = printTo;
    }

    /**
     * Adds every element of jobIds; a null list throws NullPointerException.
     */
    public void addJobId(List jobIds) {
        jobs.addAll(jobIds);
    }

    public void addJobId(String id) {
        jobs.add(id);
    }

    @Override
    public String getSOAPAction() {
        return "SecurePrintJobStation/Release";
    }
}
