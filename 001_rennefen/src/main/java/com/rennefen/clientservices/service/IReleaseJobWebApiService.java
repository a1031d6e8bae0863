package com.rennefen.clientservices.service;

import java.util.List;

/**
 * The server calls that list, release and delete the held (secure) print
 * jobs of a user. Each call answers an APIResult.
 *
 */
public interface IReleaseJobWebApiService {
    /**
     * Deletes all held jobs of the user.
     * @return APIResult
     */
    APIResult deleteAllJobsForUser();

    /**
     * Deletes a held job.
     * @param secureJobId id of the job
     * @return APIResult
     */
    APIResult deleteJob(int secureJobId);

    /**
     * Deletes held jobs.
     * @param secureJobIds ids of the jobs
     * @return APIResult
     */
    APIResult deleteJobs(int[] secureJobIds);

    /**
     * Releases the job of a release code without a logged in user.
     * @param releaseToQueueId queue to release to
     * @param releaseCode the job's release code
     * @return APIResult.Data is a ReleaseJobResult
     */
    APIResult anonymousReleaseJobForCode(int releaseToQueueId, String releaseCode);

    /**
     * Releases the job of a release code.
     * @param releaseToQueueId queue to release to
     * @param releaseCode the job's release code
     * @return APIResult.Data is a ReleaseJobResult
     */
    APIResult releaseJobForCode(int releaseToQueueId, String releaseCode);

    /**
     * Releases all held jobs of the user.
     * @param releaseToQueueId queue to release to
     * @return APIResult.Data is a ReleaseJobResult
     */
    APIResult releaseAllJobsForUser(int releaseToQueueId);

    /**
     * Releases the selected held jobs of the user.
     * @param selectedJobs ids of the jobs
     * @param releaseToQueueId queue to release to
     * @return APIResult.Data is a ReleaseJobResult
     */
    APIResult releaseAllJobsForUser(int[] selectedJobs, int releaseToQueueId);

    /**
     * Releases a held job.
     * @param secureJobId id of the job
     * @param releaseToQueueId queue to release to
     * @param ignoreCompatibility whether to release a job the queue is not compatible with
     * @return APIResult.Data is a ReleaseJobResult
     */
    APIResult releaseJobForUser(int secureJobId, int releaseToQueueId, boolean ignoreCompatibility);

    /**
     * Lists a page of the user's held jobs for a queue.
     * @param releaseToQueueId queue to release to
     * @param pageSize jobs per page
     * @param pageIndex page number, from 1
     * @param sortAscending oldest first if true
     * @return APIResult.Data is a ReleaseJobList
     */
    APIResult getReleasableJobsForUserAndQueue(int releaseToQueueId, int pageSize, int pageIndex, boolean sortAscending);

    /**
     * Gets one of the user's held jobs for a queue.
     * @param releaseToQueueId queue to release to
     * @param secureJobId id of the job
     * @return APIResult.Data is a ReleaseJob
     */
    APIResult getReleasableJobsForUserAndQueue(int releaseToQueueId, int secureJobId);

    /**
     * @return APIResult.Data is the number of the user's held jobs
     */
    APIResult getReleaseJobCountForUser();

    /**
     * Lists the user's held jobs, sorted.
     * @param sortOn field to sort on
     * @param sortBy sort direction
     * @return APIResult
     */
    APIResult getReleasableJobsForUser(String sortOn, String sortBy);

    /**
     * Deletes a held job.
     * @param secureJobId id of the job
     * @return APIResult
     */
    APIResult deleteJob(String secureJobId);

    /**
     * Deletes held jobs.
     * @param secureJobIds ids of the jobs
     * @return APIResult
     */
    APIResult deleteJobs(List secureJobIds);

    /**
     * Releases a held job.
     * @param secureJobId id of the job
     * @return APIResult
     */
    APIResult releaseJobForUser(String secureJobId);

    /**
     * Releases the selected held jobs.
     * @param selectedJobs ids of the jobs
     * @return APIResult
     */
    APIResult releaseAllJobsForUser(List selectedJobs);

    /**
     * Lists the user's held jobs.
     * @return APIResult
     */
    APIResult getReleasableJobsForUser();

    /**
     * Registers a card to a user.
     * @param userName the user's name
     * @param password the user's password
     * @param cardNumber the card read
     * @return APIResult
     */
    APIResult registerCard(String userName, String password, String cardNumber);

    /**
     * @return APIResult with the user's PIN
     */
    APIResult getPin();

    /**
     * @return APIResult with the authentication type in use
     */
    APIResult getAuthType();
}
