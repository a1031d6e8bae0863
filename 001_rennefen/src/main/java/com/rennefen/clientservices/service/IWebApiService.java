package com.rennefen.clientservices.service;

import org.json.simple.JSONAware;

/**
 * A service that calls the RenneFen API over HTTP and keeps the outcome of
 * the last call.
 *
 */
public interface IWebApiService {
    /**
     * Sends a JSON request body to an API endpoint.
     *
     * @param jsonRequest the request body
     * @param apiMethod API endpoint (path and query)
     * @param methodType HTTP method
     * @param requireAuth whether the call needs the bearer token
     * @return the JSON response or null if the call could not be made
     */
    JSONAware executeApi(JSONAware jsonRequest, String apiMethod, String methodType, boolean requireAuth);

    /**
     * Calls an API endpoint with HTTP GET.
     *
     * @param apiMethod API endpoint (path and query)
     * @param requireAuth whether the call needs the bearer token
     * @return the JSON response or null if the call could not be made
     */
    JSONAware executeApi(String apiMethod, boolean requireAuth);

    /**
     * Calls an API endpoint without a request body.
     *
     * @param apiMethod API endpoint (path and query)
     * @param requireAuth whether the call needs the bearer token
     * @param httpMethod HTTP method
     * @return the JSON response or null if the call could not be made
     */
    JSONAware executeApi(String apiMethod, boolean requireAuth, String httpMethod);

    /**
     * @return the error code of the last failed authorization
     */
    String getAuthError();

    /**
     * @return the last exception met by the service
     */
    Exception getLastException();

    /**
     * @return the HTTP status of the last call
     */
    int getLastStatus();

    /**
     * @return the error code of the last failed authorization
     */
    String getLastAuthError();
}
