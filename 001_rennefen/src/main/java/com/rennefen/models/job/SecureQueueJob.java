/*
 * Holds the details of one queued job: document name, page count, releases remaining, submission
 * date, colour and duplex flags, estimated cost and a cancellation reason. Every field is set and
 * read through plain accessors, and none of them are checked. The only logic is isReleasable,
 * which treats a job as releasable solely when its cancellation reason is NONE.
 */
package com.rennefen.models.job;

import com.rennefen.enums.JobCancellationReason;

import java.util.Date;

public class SecureQueueJob {

    private int secureJobId;
    private String documentName;
    private int totalPageCount;
    private int releasesRemaining;
    private Date dateSubmitted;
    private boolean colorJob;
    private boolean duplexJob;
    private float estCost;
    /**
     * Stays null until setCancelReason is called, so a freshly built job is not releasable. NONE
     * is the only value that marks it releasable.
     */
    private JobCancellationReason cancelReason;
    
    /**
     * Uses an identity comparison against the enum constant, so a null reason yields false rather
     * than throwing.
     */
    public boolean isReleasable(){
        return cancelReason == JobCancellationReason.NONE;
    }

    public int getSecureJobId() {
        return secureJobId;
    }

    public void setSecureJobId(int secureJobId) {
        this.secureJobId = secureJobId;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public void setTotalPageCount(int totalPageCount) {
        this.totalPageCount = totalPageCount;
    }

    public int getReleasesRemaining() {
        return releasesRemaining;
    }

    public void setReleasesRemaining(int releasesRemaining) {
        this.releasesRemaining = releasesRemaining;
    }

    public Date getDateSubmitted() {
        return dateSubmitted;
    }

    public void setDateSubmitted(Date dateSubmitted) {
        this.dateSubmitted = dateSubmitted;
    }

    public boolean isColorJob() {
        return colorJob;
    }

    public void setColorJob(boolean colorJob) {
        this.colorJob = colorJob;
    }

    public boolean isDuplexJob() {
        return duplexJob;
    }

    public void setDuplexJob(boolean duplexJob) {
        this.duplexJob = duplexJob;
    }

    public float getEstCost() {
        return estCost;
    }

    public void setEstCost(float estCost) {
        this.estCost = estCost;
    }

    public JobCancellationReason getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(JobCancellationReason cancelReason) {
        this.cancelReason = cancelReason;
    }
    
}
