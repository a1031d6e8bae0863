package com.rennefen.clientservices.service;

import com.rennefen.enums.ValidationErrorType;
import com.rennefen.models.ValidateResult;
import com.rennefen.models.ValidationError;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpStatus;

/**
 * A class to hold the results of an API call.
 *
 */
public class APIResult implements ValidateResult {
    /**
     * Data contained in the API call response, if any.
     */
    private Object data;

    /**
     * HTTP reponse code from the API call.
     */
    private int httpStatus;

    /**
     * List of validation errors reported by the API response if any.
     */
    private List errors;

    /**
     * Create a new APIResult instance with an emtpy list of errors.
     */
    public APIResult() {
	this.errors = new ArrayList();
    }

    /**
     * Creates a new APIResult instance with the specified HTTP status code
     * and an emtpy list of errors.
     * @param httpStatus The HTTP status code to record for the API response
     */
    public APIResult(int httpStatus) {
	this.httpStatus = httpStatus;
	this.errors = new ArrayList();
    }

    /**
     * Whether the API call was successful (i.e. whether HTTP status is 200). If
     * false and there are no errors, a ValidationError with the GENERAL type and the
     * HTTP status code is added to the error list.
     * @return whether the API call was successful.
     */
    public boolean isSuccess() {
	boolean success = (this.httpStatus == HttpStatus.SC_OK);

	if (!success && this.getErrors().isEmpty()) {
	    ValidationError error = new ValidationError();
	    error.setErrorType(ValidationErrorType.GENERAL);
	    error.setField("");
	    error.setMessage("Unexpectedd error: " + this.httpStatus);
	    addError(error);
	}

	return success;
    }

    /**
     * Whether the API call return a 404 HTTP status (not found).
     * @return whether the API call return a 404 HTTP status (not found
     */
    public boolean isNotFound() {
	return (this.httpStatus == HttpStatus.SC_NOT_FOUND);
    }

    /**
     * Get the first message in the list of errors if one exists and the HTTP
     * status code otherwise.
     * @return the appropriate API error message.
     */
    public String getMessage() {
	if (!this.getErrors().isEmpty()) {
	    ValidationError error = (ValidationError) this.getErrors().get(0);
	    return error.getMessage();
	}
	return "" + this.httpStatus;
    }

    /**
     * Gives a string representation of the APIResult instance.
     * @return string representation of object
     */
    @Override
    public String toString() {
	return "[data=" + data + ", httpStatus=" + httpStatus + ", errors=" + errors + "]";
    }

    public Object getData() {
	return data;
    }

    public void setData(Object data) {
	this.data = data;
    }

    /**
     * Add an ValidationError to the APIResult's internal error list.
     * @param error item to add to list
     */
    public void addError(ValidationError error) {
	this.errors.add(error);
    }

    public List getErrors() {
	return errors;
    }

    public int getHttpStatus() {
	return this.httpStatus;
    }

    public void setHttpStatus(int httpStatus) {
	this.httpStatus = httpStatus;
    }
}
