package com.bratetor.android.model;

import com.bratetor.android.net.ResponseException;

/**
 * Error body of an api response: {"error_code": code, "message": message}.
 */
public class ErrorResponse extends ResponseException {

    private static final long serialVersionUID = 1L;

    public ErrorResponse(int errorCode, String message, String orgResponse) {
        super(errorCode, message, orgResponse);
    }
}
