package com.rennefen.clientservices.service;

import com.rennefen.clientservices.service.comm.IHttpRequestExecutor;

import org.apache.http.message.BasicHttpEntityEnclosingRequest;

/**
 * Base of the services that call the RenneFen API below CONTEXT_PATH, as a
 * user authorized by a bearer token where a call needs one.
 *
 */
public abstract class PAIWebApiService extends BaseApiService
{
    /**
     * Path below which the server serves the API.
     */
    protected static final String CONTEXT_PATH = "/rennefen_clientservices";

    /**
     * Value for the HTTP POST operation.
     */
    protected static final String HTTP_METHOD_POST = POST_METHOD;

    /**
     * Value for the HTTP DELETE operation.
     */
    protected static final String HTTP_METHOD_DELETE = DELETE_METHOD;

    /**
     * HTTP header carrying the bearer token.
     */
    private static final String AUTHORIZATION_HEADER = "Authorization";

    /**
     * The answer of the last authorization; null before it.
     */
    protected TokenResult tokenResult;

    /**
     * Creates a service sending its requests through the request executor.
     * @param requestExecutor the request executor to delegate requests to.
     */
    public PAIWebApiService(IHttpRequestExecutor requestExecutor)
    {
        super(requestExecutor);
    }

    /**
     * Builds a JSON request without credentials.
     * @param httpMethod HTTP action to use in the API request
     * @param apiMethod API endpoint to include in the request
     * @return the request
     */
    protected BasicHttpEntityEnclosingRequest getRequest(String httpMethod, String apiMethod)
    {
        BasicHttpEntityEnclosingRequest request = new BasicHttpEntityEnclosingRequest(httpMethod, apiMethod);
        request.addHeader(ACCEPT_HEADER, APPLICATION_JSON);
        request.addHeader(CONTENT_TYPE_HEADER, APPLICATION_JSON);
        return request;
    }

    /**
     * Builds a JSON request carrying the bearer token.
     * @param httpMethod HTTP action to use in the API request
     * @param apiMethod API endpoint to include in the request
     * @return the request, or null without a token
     */
    protected BasicHttpEntityEnclosingRequest getAuthenticatedRequest(String httpMethod, String apiMethod)
    {
        if (tokenResult == null || tokenResult.getAccessToken() == null)
        {
            return null;
        }
        BasicHttpEntityEnclosingRequest request = getRequest(httpMethod, apiMethod);
        request.addHeader(AUTHORIZATION_HEADER, "Bearer " + tokenResult.getAccessToken());
        return request;
    }
}
