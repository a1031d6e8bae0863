/*
 * Records the outcome of releasing one job: the result type, the job, released and not-released
 * counts, the queue name, whether it was routed, and a cancellation reason and message. isSuccess
 * reduces the result type to a yes-or-no answer, and toString shows only the job and the result.
 * All values are supplied by the caller through setters, and nothing here checks that they agree.
 */
package com.rennefen.models.job;

import com.rennefen.enums.JobCancellationReason;
import com.rennefen.enums.ReleaseJobResultType;
import com.rennefen.models.JobMessage;

public class ReleaseJobResult {

    private JobCancellationReason cancellationReason;

    /**
     * The two counts are stored separately; nothing here keeps them in step with each other or
     * with result.
     */
    private int notReleasedCount;

    private int releasedCount;

    private JobMessage cancelMessage;

    private String releasedToQueueName;

    private boolean routed;

    private ReleaseJob releaseJob;

    private ReleaseJobResultType result;

    /**
     * True only for SUCCESS; any other type, or a result never set and still null, gives false.
     */
    public boolean isSuccess() {
        return this.result == ReleaseJobResultType.SUCCESS;
    }

    public String toString() {
        return new StringBuffer().append("ReleaseJobResult [releaseJob=").append(releaseJob).append(", result=")
                .append(result).append("]").toString();
    }

    public JobCancellationReason getCancellationReason() {
        return cancellationReason;
    }

    public void setCancellationReason(JobCancellationReason cancellationReason) {
        this.cancellationReason = cancellationReason;
    }

    public int getNotReleasedCount() {
        return notReleasedCount;
    }

    public void setNotReleasedCount(int notReleasedCount) {
        this.notReleasedCount = notReleasedCount;
    }

    public int getReleasedCount() {
        return releasedCount;
    }

    public void setReleasedCount(int releasedCount) {
        this.releasedCount = releasedCount;
    }

    public JobMessage getCancelMessage() {
        return cancelMessage;
    }

    public void setCancelMessage(JobMessage cancelMessage) {
        this.cancelMessage = cancelMessage;
    }

    public String getReleasedToQueueName() {
        return releasedToQueueName;
    }

    public void setReleasedToQueueName(String releasedToQueueName) {
        this.releasedToQueueName = releasedToQueueName;
    }

    public boolean isRouted() {
        return routed;
    }

    public void setRouted(boolean routed) {
        this.routed = routed;
    }

    public ReleaseJob getReleaseJob() {
        return releaseJob;
    }

    public void setReleaseJob(ReleaseJob releaseJob) {
        this.releaseJob = releaseJob;
    }

    public ReleaseJobResultType getResult() {
        return result;
    }

    public void setResult(ReleaseJobResultType result) {
        this.result = result;
    }
}
