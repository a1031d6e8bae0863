package com.rennefen.clientservices.service;

import com.rennefen.clientservices.service.comm.IHttpRequestExecutor;
import com.rennefen.clientservices.service.comm.JsonEntity;
import com.rennefen.enums.ValidationErrorType;
import com.rennefen.models.ValidationError;
import com.rennefen.util.LogManager;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.commons.lang.StringUtils;
import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.message.BasicHttpEntityEnclosingRequest;
import org.apache.http.message.BasicHttpRequest;
import org.json.simple.JSONArray;
import org.json.simple.JSONAware;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * A base class to support communicating with the RenneFen API over HTTP. See
 * the specific derived classes to determine support for any given service api.
 *
 */
public abstract class BaseApiService implements IWebApiService {
    /**
     * HTTP header indicating the length (in bytes) of the response body.
     */
    protected static final String CONTENT_LENGTH_HEADER = "Content-Length";

    /**
     * Accept header for HTTP requests.
     */
    protected static final String ACCEPT_HEADER = "Accept";

    /**
     * HTTP header indicating the content type (i.e. body) of the response.
     */
    protected static final String CONTENT_TYPE_HEADER = "Content-Type";

    /**
     * Content type header value.
     */
    protected static final String APPLICATION_JSON = "application/json";

    /**
     * Value for HTTP DELETE operation.
     */
    protected static final String DELETE_METHOD = "DELETE";

    /**
     * Value for the HTTP POST operation.
     */
    protected static final String POST_METHOD = "POST";

    /**
     * Value for the HTTP GET operation.
     */
    protected static final String GET_METHOD = "GET";

    /**
     * HTTP status code for the last API call made.
     */
    protected int lastHttpStatus;

    /**
     * The last exception thrown by the API service.
     */
    protected Exception lastException;

    /**
     * The last authentication error that occurred.
     */
    protected String authError;

    /**
     * The object that handles sending (executing) requests to the server.
     */
    protected IHttpRequestExecutor requestExecutor;

    /**
     * Default, no-arg, constructor.
     */
    protected BaseApiService() {
    }

    /**
     * Creates a new service instance which delegates the sending of HTTP
     * requests/receipt of responses to the supplied request executor.
     * @param requestExecutor the request executor to delegate requests to.
     */
    public BaseApiService(final IHttpRequestExecutor requestExecutor) {
	this.requestExecutor = requestExecutor;
    }

    /**
     * Builds an authenticated request using the specified HTTP action/method
     * and API endpoint. The request returned must be a valid HTTP request with
     * any required headers supplied.
     *
     * @param httpMethod HTTP action to use in the API request
     * @param apiMethod API endpoint to include in the request
     * @return a BasicHttpEntityEnclosingRequest which can be successfully executed by the
     *         server or a null reference if the request could not be built
     */
    protected abstract BasicHttpEntityEnclosingRequest getAuthenticatedRequest(final String httpMethod, final String apiMethod);

    /**
     * Builds an unauthenticated request using the specified HTTP action/method
     * and API endpoint. The request returned must be a valid HTTP request with
     * any required headers supplied.
     *
     * @param httpMethod HTTP action to use in the API request
     * @param apiMethod API endpoint to include in the request
     * @return a BasicHttpEntityEnclosingRequest which can be successfully executed by the
     * server or a null reference if the request could not be built
     */
    protected abstract BasicHttpEntityEnclosingRequest getRequest(final String httpMethod, final String apiMethod);

    /* (non-Javadoc)
     * @see com.rennefen.clientservices.service.IWebApiService#executeApi(org.json.simple.JSONAware, java.lang.String, java.lang.String, boolean)
     */
    @Override
    public JSONAware executeApi(final JSONAware jsonRequest, final String apiMethod, final String methodType, final boolean requireAuth) {
	BasicHttpEntityEnclosingRequest request = null;
	if (requireAuth) {
	    request = getAuthenticatedRequest(methodType, apiMethod);
	} else {
	    request = getRequest(methodType, apiMethod);
	}

	if (request == null) {
	    lastHttpStatus = HttpStatus.SC_UNAUTHORIZED;
	    return null;
	}

	String jsonRequestString = jsonRequest.toJSONString();
	LogManager.getLogger().trace(new StringBuffer().append("jsonRequest: ").append(jsonRequestString).toString());
	request.setEntity(new JsonEntity(jsonRequestString));

	HttpResponse response = requestExecutor.executeRequest(request);

	lastHttpStatus = response.getStatusLine().getStatusCode();
	JSONAware toReturn = parseJSONResponse(response);
	requestExecutor.closeConnection();
	return toReturn;
    }

    /* (non-Javadoc)
     * @see com.rennefen.clientservices.service.IWebApiService#executeApi(java.lang.String, boolean)
     */
    @Override
    public JSONAware executeApi(final String apiMethod, final boolean requireAuth) {
	return executeApi(apiMethod, requireAuth, GET_METHOD);
    }

    /* (non-Javadoc)
     * @see com.rennefen.clientservices.service.IWebApiService#executeApi(java.lang.String, boolean, java.lang.String)
     */
    @Override
    public JSONAware executeApi(final String apiMethod, final boolean requireAuth, final String httpMethod) {
	BasicHttpRequest request = null;
	if (requireAuth) {
	    request = getAuthenticatedRequest(httpMethod, apiMethod);
	} else {
	    request = getRequest(httpMethod, apiMethod);
	}

	if (request == null) {
	    lastHttpStatus = HttpStatus.SC_UNAUTHORIZED;
	    LogManager.getLogger().debug(new StringBuffer().append("Unable to create authenticated request to: ").append(apiMethod).toString());
	    return null;
	}

	HttpResponse response = requestExecutor.executeRequest(request);
	lastHttpStatus = response.getStatusLine().getStatusCode();
	JSONAware toReturn = parseJSONResponse(response);

	requestExecutor.closeConnection();

	return toReturn;
    }

    /**
     * URL encodes a string.
     *
     * @param toEncode string to be URL encoded
     * @return the URL encoded string.
     */
    protected String urlEncodeString(final String toEncode) {
	String encodedString = null;

	try {
	    encodedString = URLEncoder.encode(toEncode, "UTF-8");
	} catch (UnsupportedEncodingException e) {
	    StringBuilder msg = new StringBuilder("Could not encode string: ");
	    msg.append(toEncode);
	    LogManager.getLogger().error(msg.toString(), e);
	    lastException = e;
	    encodedString = StringUtils.EMPTY;
	}

	return encodedString;
    }

    /**
     * Determines whether or not an API call was successful based on the HTTP
     * status.
     *
     * @return true if the last http status code was 200
     */
    protected boolean isApiCallOk() {
	return (lastHttpStatus == HttpStatus.SC_OK);
    }

    /**
     * Handle an error response from the API and populate the APIResult object.
     * The JSON reponse may be either a JSONObject or a JSONArray.
     *
     * @param jsonResponse JSON response
     * @param method api method that was invoked
     * @param result an APIResult to store information about the error.
     */
    protected void handleApiErrorResponse(final JSONAware jsonResponse, final String method, final APIResult result) {
	result.setHttpStatus(lastHttpStatus);

	if (lastHttpStatus == HttpStatus.SC_FORBIDDEN) {
	    LogManager.getLogger().error(new StringBuffer().append("API call was forbidden for method ").append(method).toString());
	} else if (lastHttpStatus == HttpStatus.SC_BAD_REQUEST) {
	    if (jsonResponse instanceof JSONObject) {
		handleBadRequestResponse((JSONObject) jsonResponse, result);
	    } else {
		handleBadRequestResponse((JSONArray) jsonResponse, result);
	    }
	} else if (lastHttpStatus == HttpStatus.SC_INTERNAL_SERVER_ERROR) {
	    logServerException(method, (JSONObject) jsonResponse);
	} else {
	    LogManager.getLogger().error(new StringBuffer().append("Could not handle HTTP status code ").append(lastHttpStatus).toString());
	}
    }

    /**
     * Parses and handles responses where the JSONAware object can be cast to a
     * JSONObject.
     *
     * @param jsonErrorResponse JSON response to parse and handle
     * @param result ApiResult object
     */
    private void handleBadRequestResponse(final JSONObject jsonErrorResponse, final APIResult result) {
	ValidationError validationError = new ValidationError();

	if (!jsonErrorResponse.isEmpty()) {
	    LogManager.getLogger().error(String.valueOf(jsonErrorResponse.get("MessageDetail")));
	    validationError.setMessage(jsonErrorResponse.get("Message").toString());
	}

	validationError.setErrorType(ValidationErrorType.GENERAL);
	result.addError(validationError);
    }

    /**
     * Parses and handles responses where the JSONAware object can be cast to a
     * JSONArray.
     *
     * @param jsonErrorResponse JSON response to parse and handle
     * @param result ApiResult object
     */
    private void handleBadRequestResponse(final JSONArray jsonErrorResponse, final APIResult result) {
	// ValidationError's are presented as an array; this section iterates through
	// the array and creates a ValidationError per array element.
	int index = 0;
	while (index < jsonErrorResponse.size()) {
	    JSONObject error = (JSONObject) jsonErrorResponse.get(index);
	    ValidationError validationError = new ValidationError();
	    validationError.setField(error.get("Field").toString());
	    validationError.setMessage(error.get("Message").toString());

	    Object errorTypeObject = error.get("ErrorType");
	    ValidationErrorType errorType = ValidationErrorType.getType(Integer.parseInt(errorTypeObject.toString()));
	    validationError.setErrorType(errorType);

	    result.addError(validationError);

	    index++;
	}
    }

    /**
     * Parses the API response with the intention of creating a JSONAware
     * object. The reader is always closed and any error is recorded.
     *
     * @param response HTTP response to parse
     * @return a valid JSONAware object if the API response could be parsed
     * successfully or a null reference otherwise
     */
    private JSONAware parseJSONResponse(final HttpResponse response) {
	Reader reader = null;
	JSONAware jsonResponse = null;

	try {
	    JSONParser parser = new JSONParser();
	    Header contentType = response.getFirstHeader(CONTENT_TYPE_HEADER);
	    if (contentType != null) {
		LogManager.getLogger().trace(new StringBuffer().append("Content type: ").append(contentType.getValue()).toString());
	    }

	    Header contentLenHeader = response.getFirstHeader(CONTENT_LENGTH_HEADER);
	    String contentLength = contentLenHeader == null ? null : contentLenHeader.getValue();
	    LogManager.getLogger().trace(new StringBuffer().append("Content length of response: ").append(contentLength).toString());

	    if (StringUtils.equals(contentLength, "0")) {
		LogManager.getLogger().trace("Content-Length was zero");
		return new JSONObject();
	    }

	    reader = new InputStreamReader(response.getEntity().getContent());
	    final Object parsedResponse = parser.parse(reader);

	    if (parsedResponse instanceof JSONAware) {
		jsonResponse = (JSONAware) parsedResponse;
	    } else if (parsedResponse != null) {
		jsonResponse = new JSONAware() {

		    @Override
		    public String toJSONString() {
			return parsedResponse.toString();
		    }
		};
	    } else {
		jsonResponse = new JSONAware() {
		    @Override
		    public String toJSONString() {
			return "";
		    }
		};
	    }
	} catch (Exception e) {
	    LogManager.getLogger().error("Unexpected exception when parsing api response", e);
	    lastException = e;
	} finally {
	    closeReader(reader);
	}

	return jsonResponse;
    }

    /**
     * Close the supplied Reader.
     *
     * @param reader Reader to close
     */
    private void closeReader(Reader reader) {
	if (reader != null) {
	    try {
		reader.close();
	    } catch (IOException e) {
		LogManager.getLogger().error("Problem closing reader", e);
	    }

	    reader = null;
	}
    }

    /* (non-Javadoc)
     * @see com.rennefen.clientservices.service.IWebApiService#getAuthError()
     */
    @Override
    public String getAuthError() {
	return this.authError;
    }

    /* (non-Javadoc)
     * @see com.rennefen.clientservices.service.IWebApiService#getLastException()
     */
    @Override
    public Exception getLastException() {
	return this.lastException;
    }

    /* (non-Javadoc)
     * @see com.rennefen.clientservices.service.IWebApiService#getLastStatus()
     */
    @Override
    public int getLastStatus() {
	return this.lastHttpStatus;
    }

    /* (non-Javadoc)
     * @see com.rennefen.clientservices.service.IWebApiService#getLastAuthError()
     */
    @Override
    public String getLastAuthError() {
	return this.authError;
    }

    /**
     * Generates an error string based on the supplied method and JSON server
     * exception from the server and logs the error.
     * @param method the API method that was being called
     * @param jsonResponse the JSON response from the server
     */
    protected void logServerException(String method, JSONObject jsonResponse) {
	Object serverExceptionType = "Unknown exception type";
	Object serverStackTrace = "No server stack trace";

	if (jsonResponse != null) {
	    if (jsonResponse.containsKey("ExceptionType")) {
		serverExceptionType = jsonResponse.get("ExceptionType");
	    }

	    if (jsonResponse.containsKey("StackTrace")) {
		serverStackTrace = jsonResponse.get("StackTrace");
	    }
	}

	StringBuilder errorBuilder = new StringBuilder("Http Status Code: ");
	errorBuilder.append(lastHttpStatus).append(" for method ").append(method).append("\nServer error: ")
	    .append(serverExceptionType).append("\n").append(serverStackTrace);
	LogManager.getLogger().error(errorBuilder.toString());
    }
}
