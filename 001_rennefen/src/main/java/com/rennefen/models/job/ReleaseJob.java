/*
 * Carries one job waiting for release. It holds ids for the job, its secure record and target
 * queue, the document name, submission date, color and duplex flags, estimated cost, page count,
 * remaining releases, a guid, permission flags and where it was printed. equals and hashCode rest
 * only on secure job id, target queue id, document name and submission date. Two instances
 * differing only in releaseJobId, guid, cost or flags are therefore equal and collapse into one
 * entry in a set. toString prints only the three ids, the name and the date.
 */
package com.rennefen.models.job;

import java.io.Serializable;
import java.util.Date;

public class ReleaseJob implements Serializable {
    private int secureJobId;

    private int releaseToQueueId;

    private int releaseJobId;

    private String documentName;

    /**
     * Read and written through getReleaseDate and setReleaseDate; the Date is stored and returned
     * as the same object, so changing it through any reference changes this job's hash and
     * equality.
     */
    private Date dateSubmitted;

    private boolean isColorJob;

    private boolean isDuplexJob;

    private float estimatedCost;

    private int totalPageCount;

    private int releasesRemaining;

    private String guid;

    private boolean canCancel;

    private boolean isCompatible;

    private boolean canRelease;

    private String printedTo;

    public String toString() {
        return "ReleaseJob [secureJobId=" + secureJobId + ", releaseToQueueId=" + releaseToQueueId + ", releaseJobId="
                + releaseJobId + ", documentName=" + documentName + ", releaseDate=" + dateSubmitted + "]";
    }

    /**
     * Built from the same four fields equals compares, with 31 as multiplier and 0 standing in for
     * a null date or name.
     */
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((dateSubmitted == null) ? 0 : dateSubmitted.hashCode());
        result = prime * result + ((documentName == null) ? 0 : documentName.hashCode());
        result = prime * result + releaseToQueueId;
        result = prime * result + secureJobId;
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
        ReleaseJob other = (ReleaseJob) obj;
        // Two null dates count as equal, a null and a non-null do not; documentName is compared
        // the same way.
        if (dateSubmitted == null) {
            if (other.dateSubmitted != null) {
                return false;
            }
        } else if (!dateSubmitted.equals(other.dateSubmitted)) {
            return false;
        }
        if (documentName == null) {
            if (other.documentName != null) {
                return false;
            }
        } else if (!documentName.equals(other.documentName)) {
            return false;
        }
        if (releaseToQueueId != other.releaseToQueueId) {
            return false;
        }
        if (secureJobId != other.secureJobId) {
            return false;
        }
        return true;
    }

    public int getSecureJobId() {
        return secureJobId;
    }

    public void setSecureJobId(int secureJobId) {
        this.secureJobId = secureJobId;
    }

    public int getReleaseToQueueId() {
        return releaseToQueueId;
    }

    public void setReleaseToQueueId(int releaseToQueueId) {
        this.releaseToQueueId = releaseToQueueId;
    }

    public int getReleaseJobId() {
        return releaseJobId;
    }

    public void setReleaseJobId(int releaseJobId) {
        this.releaseJobId = releaseJobId;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public Date getReleaseDate() {
        return dateSubmitted;
    }

    public void setReleaseDate(Date releaseDate) {
        this.dateSubmitted = releaseDate;
    }

    public boolean isCanCancel() {
        return canCancel;
    }

    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }

    public boolean isCompatible() {
        return isCompatible;
    }

    public void setCompatible(boolean isCompatible) {
        this.isCompatible = isCompatible;
    }

    public boolean isCanRelease() {
        return canRelease;
    }

    public void setCanRelease(boolean canRelease) {
        this.canRelease = canRelease;
    }

    public String getPrintedTo() {
        return printedTo;
    }

    public void setPrintedTo(String printedTo) {
        this.printedTo = printedTo;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public boolean isColorJob() {
        return isColorJob;
    }

    public void setColorJob(boolean isColorJob) {
        this.isColorJob = isColorJob;
    }

    public boolean isDuplexJob() {
        return isDuplexJob;
    }

    public void setDuplexJob(boolean isDuplexJob) {
        this.isDuplexJob = isDuplexJob;
    }

    public float getEstimatedCost() {
        return estimatedCost;
    }

    public void setEstimatedCost(float estimatedCost) {
        this.estimatedCost = estimatedCost;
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

}
