/*
 * Builds a ReleaseJobResult from an API response object. The nested "ReleaseJob" object goes
 * through a private job mapping, and the "CancelMessage" object is handed to
 * JsonToJobMessageMapper. The counts and integer codes are read with the AbstractJsonMapper
 * helpers, and the codes are turned into enum values.
 */
package com.rennefen.clientservices.mappers;

import com.rennefen.enums.JobCancellationReason;
import com.rennefen.enums.ReleaseJobResultType;
import com.rennefen.models.JobMessage;
import com.rennefen.models.job.ReleaseJob;
import com.rennefen.models.job.ReleaseJobResult;

import org.json.simple.JSONAware;
import org.json.simple.JSONObject;

/**
 * Creates a ReleaseJobResult object from a JSON API response.
 *
 */
public class JsonToReleaseJobResultMapper extends AbstractJsonMapper {
    /**
     * Generates a ReleaseJobResult from the supplied JSON response.
     *
     * @param jsonResponse JSON response from the API
     * @return populated ReleaseJobResult object
     */
    public static ReleaseJobResult mapToReleaseJobResult(final JSONAware jsonResponse) {
	ReleaseJobResult releaseJobResult = new ReleaseJobResult();
	JSONObject jsonObject = (JSONObject) jsonResponse;

	// A null "ReleaseJob" entry casts to null without error, and the private mapper then returns a
	// null job instead of throwing.
	ReleaseJob job = mapToReleaseJob((JSONAware) jsonObject.get("ReleaseJob"));
	releaseJobResult.setReleaseJob(job);

	// The cancel message is mapped by its own mapper, so its field rules live in
	// JsonToJobMessageMapper and not here.
	JobMessage jobMessage = JsonToJobMessageMapper.mapToJobMessage((JSONAware) jsonObject.get("CancelMessage"));
	releaseJobResult.setCancelMessage(jobMessage);
	releaseJobResult.setReleasedCount(toInteger(jsonObject, "ReleasedCount"));
	releaseJobResult.setNotReleasedCount(toInteger(jsonObject, "NotReleasedCount"));
	// CancelReason and Result arrive as integer codes, and each enum's getType chooses the
	// constant, so code-to-value rules live in those enums.
	releaseJobResult.setCancellationReason(JobCancellationReason.getType(toInteger(jsonObject, "CancelReason")));
	releaseJobResult.setResult(ReleaseJobResultType.getType(toInteger(jsonObject, "Result")));

	return releaseJobResult;
    }

    /**
     * Same field set as JsonToReleaseJobMapper.mapToReleaseJob, except that the date here is read
     * from the "ReleaseDate" key rather than "DateSubmitted".
     */
    private static ReleaseJob mapToReleaseJob(final JSONAware jsonResponse) {
	ReleaseJob releaseJob = null;

	if (jsonResponse != null) {
	    releaseJob = new ReleaseJob();
	    JSONObject jsonJob = (JSONObject) jsonResponse;
	    releaseJob.setSecureJobId(toInteger(jsonJob, "SecureJobId"));
	    releaseJob.setDocumentName(toString(jsonJob, "DocumentName"));
	    releaseJob.setTotalPageCount(toInteger(jsonJob, "TotalPageCount"));
	    releaseJob.setReleasesRemaining(toInteger(jsonJob, "ReleasesRemaining"));
	    releaseJob.setReleaseDate(toDate(jsonJob, "ReleaseDate"));
	    releaseJob.setColorJob(toBoolean(jsonJob, "ColorJob"));
	    releaseJob.setDuplexJob(toBoolean(jsonJob, "DuplexJob"));
	    releaseJob.setEstimatedCost(toFloat(jsonJob, "EstCost"));
	    releaseJob.setCanRelease(toBoolean(jsonJob, "Releasable"));
	}

	return releaseJob;
    }
}
