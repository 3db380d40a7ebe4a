/*
 * Carries an API failure as a checked exception: the message plus an optional numeric error code
 * and the raw response text, either given directly or copied from a ResponseException.
 */
package com.bratetor.android.api.errors;

import com.bratetor.android.net.ResponseException;

public class ApiException extends Exception {

	private static final long serialVersionUID = 1L;
	
	private String orgResponse;
	
	private int errorCode;
	
	/**
	 * Only the message is set here, so getErrorCode returns 0 and getOrgResponse returns null.
	 */
	public ApiException(String defaultErrorMessage) {
		super(defaultErrorMessage);
	}
	
	public ApiException(int errorCode, String defaultErrorMessage, String orgResponse) {
		super(defaultErrorMessage);
		this.errorCode = errorCode;
		this.orgResponse = orgResponse;
	}
	
	public ApiException(ResponseException e) {
		super(e.getMessage());
		this.errorCode = e.getErrorCode();
		this.orgResponse = e.getOrgResponse();
	}
	
	public String getOrgResponse() {
		return this.orgResponse;
	}
	
	public int getErrorCode() {
		return this.errorCode;
	}

	@Override
	public String toString() {
		return "errorCode:" + errorCode + "\nerrorMessage:" + this.getMessage() + "\norgResponse:" + this.orgResponse;
	}
}
