package com.rennefen.clientservices.mappers;

import com.rennefen.models.job.ReleaseJob;
import com.rennefen.models.job.ReleaseJobList;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONAware;
import org.json.simple.JSONObject;

/**
 * Maps JSON API responses to ReleaseJob models.
 *
 */
public class JsonToReleaseJobMapper extends AbstractJsonMapper {
    /**
     * Generates a ReleaseJobList from the supplied JSON API response.
     *
     * @param jsonResponse JSON response from the API
     * @return a populated ReleaseJobList model with populated PagedList if any
     * jobs were returned, an empty ReleaseJobList if no jobs were returned
     */
    public static ReleaseJobList mapToReleaseJobList(final JSONAware jsonResponse) {
	ReleaseJobList releaseJobList = new ReleaseJobList();

	JSONObject jsonJob = (JSONObject) jsonResponse;
	releaseJobList.setPageCount(toInteger(jsonJob, "PageCount"));
	releaseJobList.setPageIndex(toInteger(jsonJob, "PageIndex"));

	JSONArray jobArray = (JSONArray) jsonJob.get("PagedList");

	List jobList = new ArrayList();

	for (int i = 0 ; i < jobArray.size(); i++) {
	    JSONAware job = (JSONAware) jobArray.get(i);
	    ReleaseJob releaseJob = mapToReleaseJob(job);
	    jobList.add(releaseJob);
	}

	releaseJobList.setPagedList(jobList);
	return releaseJobList;
    }

    /**
     * Generates a ReleaseJob from the supplied JSON API response.
     *
     * @param jsonResponse JSON response from the API
     * @return a populated ReleaseJob model or a null reference if the
     * JSONAware reference passed in was null
     */
    public static ReleaseJob mapToReleaseJob(final JSONAware jsonResponse) {
	ReleaseJob releaseJob = null;

	if (jsonResponse != null) {
	    releaseJob = new ReleaseJob();
	    JSONObject jsonJob = (JSONObject) jsonResponse;
	    releaseJob.setSecureJobId(toInteger(jsonJob, "SecureJobId"));
	    releaseJob.setDocumentName(toString(jsonJob, "DocumentName"));
	    releaseJob.setTotalPageCount(toInteger(jsonJob, "TotalPageCount"));
	    releaseJob.setReleasesRemaining(toInteger(jsonJob, "ReleasesRemaining"));
	    releaseJob.setReleaseDate(toDate(jsonJob, "DateSubmitted"));
	    releaseJob.setColorJob(toBoolean(jsonJob, "ColorJob"));
	    releaseJob.setDuplexJob(toBoolean(jsonJob, "DuplexJob"));
	    releaseJob.setEstimatedCost(toFloat(jsonJob, "EstCost"));
	    releaseJob.setCanRelease(toBoolean(jsonJob, "Releasable"));

	}
	return releaseJob;
    }
}
