package com.rennefen.clientservices.service;

import com.rennefen.clientservices.mappers.JsonToReleaseJobMapper;
import com.rennefen.clientservices.mappers.JsonToReleaseJobResultMapper;
import com.rennefen.clientservices.service.comm.IHttpRequestExecutor;
import com.rennefen.util.ListUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.NotImplementedException;
import org.json.simple.JSONArray;
import org.json.simple.JSONAware;

public class ReleaseJobWebApiService extends PAIWebApiService implements IReleaseJobWebApiService
{

    private final static String DELETE_ALL_JOB_FOR_USER_URI                         = "/printapi/securejobs/delete/all";
    private final static String DELETE_JOB_URI                                      = "/printapi/securejobs/delete/{0}";
    private final static String DELETE_JOBS_URI                                     = "/printapi/securejobs/delete/multiple";
    private final static String ANON_RELEASE_JOB_FOR_CODE_URI                       = "/printapi/securejobs/releasecode/{0}?code={1}";
    private final static String RELEASE_JOB_FOR_CODE_URI                            = "/printapi/securejobs/releasecode/{0}?code={1}";
    private final static String RELEASE_ALL_JOBS_FOR_USER_URI                       = "/printapi/securejobs/releaseall/{0}";
    private final static String RELEASE_JOBS_FOR_USER_URI                           = "/printapi/securejobs/release/{0}";
    private final static String RELEASE_JOB_FOR_USER_URI                            = "/printapi/securejobs/release/{0}/{1}?ignoreCompatibility={2}";
    private final static String GET_RELEASABLE_JOBS_FOR_USER_AND_QUEUE_PAGE_URI     = "/printapi/securejobs/list/queue/{0}/{1}/{2}/{3}";
    private final static String GET_RELEASE_JOB_COUNT_FOR_USER_URI                  = "/printapi/securejobs/count";
    private final static String GET_RELEASABLE_JOBS_FOR_USER_AND_QUEUE_URI          = "/printapi/securejobs/queue/{0}/{1}";

    /**
     * Constructs a ReleaseJobWebApiService instance
     * 
     * @param requestExecutor
     */
    public ReleaseJobWebApiService(IHttpRequestExecutor requestExecutor)
    {
        super(requestExecutor);
    }

    /**
     * Delete all release jobs for a user
     * 
     * @return APIResult.Data is set to Boolean.TRUE on successful delete
     */
    @Override
    public APIResult deleteAllJobsForUser()
    {
        JSONAware jsonResponse = executeApi(CONTEXT_PATH + DELETE_ALL_JOB_FOR_USER_URI, 
                                            true, // isEncrypted 
                                            HTTP_METHOD_DELETE);

        APIResult result = new APIResult();
        result.setHttpStatus(lastHttpStatus);
        if (isApiCallOk())
        {
            result.setData(Boolean.TRUE);
        }
        else
        {
            handleApiErrorResponse(jsonResponse, DELETE_ALL_JOB_FOR_USER_URI, result);
        }
        return result;
    }

    /**
     * Delete a release job for a user
     * 
     * @param secureJobId id of the job to be deleted
     * @return APIResult.Data is set to Boolean.TRUE on successful delete
     */
    @Override
    public APIResult deleteJob(int secureJobId)
    {
        String formattedUri = MessageFormat.format(CONTEXT_PATH + DELETE_JOB_URI, String.valueOf(secureJobId));

        List integerList = new ArrayList();
        integerList.add(secureJobId);
        JSONAware jsonRequest = new JSONArray(integerList);

        JSONAware jsonResponse = executeApi(jsonRequest, 
                                            formattedUri, 
                                            HTTP_METHOD_DELETE, 
                                            true);        // isEncrypted

        APIResult result = new APIResult();

        if (isApiCallOk())
        {
            result.setHttpStatus(lastHttpStatus);
            result.setData(Boolean.TRUE);
        }
        else
        {
            handleApiErrorResponse(jsonResponse, formattedUri, result);
        }
        return result;
    }

    /**
     * Delete selected release jobs for a user
     * 
     * @param secureJobIds job ids selected for deletion
     * @return APIResult data = Boolean.TRUE if deleted successfully
     */
    @Override
    public APIResult deleteJobs(int[] secureJobIds)
    {
        List<Integer> integerList = ListUtils.toIntegerList(secureJobIds);
        JSONArray jsonRequest = new JSONArray(integerList);
        JSONAware jsonResponse = executeApi(jsonRequest, 
                                            CONTEXT_PATH + DELETE_JOBS_URI, 
                                            HTTP_METHOD_POST,
                                            true); // isEncrypted

        APIResult result = new APIResult();
        result.setHttpStatus(lastHttpStatus);
        if (isApiCallOk())
        {
            result.setData(Boolean.TRUE);
        }
        else
        {
            handleApiErrorResponse(jsonResponse, DELETE_JOBS_URI, result);
        }
        return result;
    }

    /**
     * Anon release of job for a user and anon code
     * @param releaseToQueueId release queue queue Id
     * @param releaseCode jobs release code
     * 
     * @return returns the result of release job API call
     */
    @Override
    public APIResult anonymousReleaseJobForCode(int releaseToQueueId, String releaseCode)
    {
        String encodedReleaseCode = urlEncodeString(releaseCode);
        
        Object[] arguments = { String.valueOf(releaseToQueueId), encodedReleaseCode };
        String formattedUri = MessageFormat.format(CONTEXT_PATH + ANON_RELEASE_JOB_FOR_CODE_URI, arguments);
        JSONAware jsonResponse = executeApi(formattedUri, 
                                            false// isEncrypted 
                                            , HTTP_METHOD_POST);

        APIResult result = new APIResult();
        if (isApiCallOk())
        {
            result.setHttpStatus(lastHttpStatus);
            result.setData(JsonToReleaseJobResultMapper.mapToReleaseJobResult(jsonResponse));
        }
        else
        {
            handleApiErrorResponse(jsonResponse, RELEASE_JOB_FOR_CODE_URI, result);
        }
        return result;
    }

    /**
     * Release job for a user and job code
     * @param releaseToQueueId release queue queue Id
     * @param releaseCode jobs release code
     * 
     * @return returns the result of release job API call
     */
    @Override
    public APIResult releaseJobForCode(int releaseToQueueId, String releaseCode)
    {
        String encodedReleaseCode = urlEncodeString(releaseCode);
        
        Object[] arguments = { String.valueOf(releaseToQueueId), encodedReleaseCode };
        String formattedUri = MessageFormat.format(CONTEXT_PATH + RELEASE_JOB_FOR_CODE_URI, arguments);
        JSONAware jsonResponse = executeApi(formattedUri, 
                                            true// isEncrypted 
                                            , HTTP_METHOD_POST);

        APIResult result = new APIResult();
        if (isApiCallOk())
        {
            result.setHttpStatus(lastHttpStatus);
            result.setData(JsonToReleaseJobResultMapper.mapToReleaseJobResult(jsonResponse));
        }
        else
        {
            handleApiErrorResponse(jsonResponse, RELEASE_JOB_FOR_CODE_URI, result);
        }
        return result;
    }
    
    /**
     * Release all jobs for a user
     * @param releaseToQueueId release queue queue Id
     * 
     * @return returns the result of release job API call
     */
    @Override
    public APIResult releaseAllJobsForUser(int releaseToQueueId)
    {
        Object[] arguments = { String.valueOf(releaseToQueueId) };
        String formattedUri = MessageFormat.format(CONTEXT_PATH + RELEASE_ALL_JOBS_FOR_USER_URI, arguments);
        JSONAware jsonResponse = executeApi(formattedUri, 
                                            true// isEncrypted 
                                            , HTTP_METHOD_POST);

        APIResult result = new APIResult();
        if (isApiCallOk())
        {
            result.setHttpStatus(lastHttpStatus);
            result.setData(JsonToReleaseJobResultMapper.mapToReleaseJobResult(jsonResponse));
        }
        else
        {
            handleApiErrorResponse(jsonResponse, RELEASE_ALL_JOBS_FOR_USER_URI, result);
        }
        return result;
    }

    /**
     * Release multiple jobs for a user
     * @param selectedJobs release job IDs
     * @param releaseToQueueId release queue queue Id
     * 
     * @return returns the result of release job API call
     */
    @Override
    public APIResult releaseAllJobsForUser(int[] selectedJobs, int releaseToQueueId)
    {
        List<Integer> integerList = ListUtils.toIntegerList(selectedJobs);
        
        JSONArray jsonRequest = new JSONArray(integerList);
        Object[] arguments = { String.valueOf(releaseToQueueId) };
        String formattedUri = MessageFormat.format(CONTEXT_PATH + RELEASE_JOBS_FOR_USER_URI, arguments);
        JSONAware jsonResponse = executeApi(jsonRequest, 
                                            formattedUri, 
                                            HTTP_METHOD_POST, 
                                            true);//isEncrypted

        APIResult result = new APIResult();
        if (isApiCallOk())
        {
            result.setHttpStatus(lastHttpStatus);
            result.setData(JsonToReleaseJobResultMapper.mapToReleaseJobResult(jsonResponse));
        }
        else
        {
            handleApiErrorResponse(jsonResponse, RELEASE_JOBS_FOR_USER_URI, result);
        }
        return result;
    }

    /**
     * Release a job for a user
     * @param secureJobId id of the job to release
     * @param releaseToQueueId release queue queue Id
     * @param ignoreCompatibility - whether to release when there is a compatibility issue
     * 
     * @return returns the result of release job API call
     */
    @Override
    public APIResult releaseJobForUser(int secureJobId, int releaseToQueueId, boolean ignoreCompatibility)
    {
        Object[] arguments = { String.valueOf(secureJobId), 
                               String.valueOf(releaseToQueueId), 
                               new Boolean(ignoreCompatibility) };
        
        String formattedUri = MessageFormat.format(CONTEXT_PATH + RELEASE_JOB_FOR_USER_URI, arguments);
        JSONAware jsonResponse = executeApi(formattedUri, 
                                            true // isEncrypted
                                            );

        APIResult result = new APIResult();
        if (isApiCallOk())
        {
            result.setHttpStatus(lastHttpStatus);
            result.setData(JsonToReleaseJobResultMapper.mapToReleaseJobResult(jsonResponse));
        }
        else
        {
            handleApiErrorResponse(jsonResponse, RELEASE_JOB_FOR_USER_URI, result);
        }
        return result;
    }

    /**
     * Get releasable jobs for a user and queue
     * @param releaseToQueueId release queue queue Id
     * @param pageSize number of records per page
     * @param pageIndex page number
     * @param sortAscending sort order of the list
     * 
     * @return returns the result of release job API call
     */
    @Override
    public APIResult getReleasableJobsForUserAndQueue(int releaseToQueueId, int pageSize, int pageIndex, boolean sortAscending)
    {

        Object[] arguments = { String.valueOf(releaseToQueueId), 
                               String.valueOf(pageSize), 
                               String.valueOf(pageIndex),
                               new Boolean(sortAscending) };
        String formattedUri = MessageFormat.format(CONTEXT_PATH + GET_RELEASABLE_JOBS_FOR_USER_AND_QUEUE_PAGE_URI, arguments);
        JSONAware jsonResponse = executeApi(formattedUri, 
                                            true // isEncrypted
                                            );

        APIResult result = new APIResult();
        if (isApiCallOk())
        {
            result.setHttpStatus(lastHttpStatus);
            result.setData(JsonToReleaseJobMapper.mapToReleaseJobList(jsonResponse));
        }
        else
        {
            handleApiErrorResponse(jsonResponse, formattedUri, result);
        }
        return result;
    }
    
    /**
     * Get a releasable job for a user and queue
     * @param releaseToQueueId release queue queue Id
     * @param secureJobId secureJobId
     * 
     * @return returns the result of release job API call
     */
    @Override
    public APIResult getReleasableJobsForUserAndQueue(int releaseToQueueId, int secureJobId)
    {

        Object[] arguments = { String.valueOf(releaseToQueueId), String.valueOf(secureJobId), };
        String formattedUri = MessageFormat.format(CONTEXT_PATH + GET_RELEASABLE_JOBS_FOR_USER_AND_QUEUE_URI, arguments);
        JSONAware jsonResponse = executeApi(formattedUri, 
                                            true // isEncrypted
                                            );

        APIResult result = new APIResult();
        if (isApiCallOk())
        {
            result.setHttpStatus(lastHttpStatus);
            result.setData(JsonToReleaseJobMapper.mapToReleaseJob(jsonResponse));
        }
        else
        {
            handleApiErrorResponse(jsonResponse, formattedUri, result);
        }
        return result;
    }
    
    @Override
    public APIResult getReleaseJobCountForUser()
    {
        APIResult result = new APIResult();
        JSONAware jsonResponse = executeApi(CONTEXT_PATH + GET_RELEASE_JOB_COUNT_FOR_USER_URI, 
                                            true);
        if (isApiCallOk())
        {
            result.setHttpStatus(lastHttpStatus);
            result.setData(new Integer(jsonResponse.toJSONString()));
        }
        else
        {
            handleApiErrorResponse(jsonResponse, GET_RELEASE_JOB_COUNT_FOR_USER_URI, result);            
        }
        return result;
    }

    public int getLastStatus()
    {
        return lastHttpStatus;
    }

    public String getLastAuthError()
    {
        return authError;
    }

    /**
     * Throws unimplemented error
     * 
     * @return will throw an error
     */
    @Override
    public APIResult getReleasableJobsForUser(String sortOn, String sortBy)
    {
        throw new NotImplementedException("deleteJob(String) not implemented for ReleaseJobWebApiService");
    }

    /**
     * Throws unimplemented error
     * 
     * @return will throw an error
     */
    @Override
    public APIResult deleteJob(String secureJobId)
    {
        throw new NotImplementedException("deleteJob(String) not implemented for ReleaseJobWebApiService");
    }
    
    /**
     * Throws unimplemented error
     * 
     * @return will throw an error
     */
    @Override
    public APIResult deleteJobs(List secureJobIds)
    {
        throw new NotImplementedException("deleteJobs(List) not implemented for ReleaseJobWebApiService");
    }

    /**
     * Throws unimplemented error
     * 
     * @return will throw an error
     */
    @Override
    public APIResult releaseJobForUser(String secureJobId)
    {
        throw new NotImplementedException("releaseJobForUser(String) not implemented for ReleaseJobWebApiService");
    }

    /**
     * Throws unimplemented error
     * 
     * @return will throw an error
     */
    @Override
    public APIResult releaseAllJobsForUser(List selectedJobs)
    {
        throw new NotImplementedException("releaseAllJobsForUser(String) not implemented for ReleaseJobWebApiService");
    }

    /**
     * Throws unimplemented error
     * 
     * @return will throw an error
     */
    @Override
    public APIResult getReleasableJobsForUser()
    {
        throw new NotImplementedException("getReleasableJobsForUser not implemented for ReleaseJobWebApiService");
    }

    /**
     * Throws unimplemented error
     *
     */
    @Override
    public APIResult registerCard(String userName, String password, String cardNumber)
    {
        throw new NotImplementedException("registerCard not implemented for ReleaseJobWebApiService");
    }

    /**
     * Throws unimplemented error
     *
     */
    @Override
    public APIResult getPin()
    {
        throw new NotImplementedException("getPin not implemented for ReleaseJobWebApiService");
    }

    /**
     * Throws unimplemented error
     *
     */
    @Override
    public APIResult getAuthType()
    {
        throw new NotImplementedException("getAuthType not implemented for ReleaseJobWebApiService");
    }

    /**
     * Returns the name of this object
     * 
     * @return name of object
     */
    @Override
    public String toString()
    {
        return "ReleaseJobWebApiService";
    }

}
