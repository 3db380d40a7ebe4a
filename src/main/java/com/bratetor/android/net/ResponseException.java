package com.bratetor.android.net;

/**
 * An error answer of the server: its error code, message and the original response text.
 */
public class ResponseException extends Exception {

    private static final long serialVersionUID = 1L;

    private final int errorCode;

    private final String orgResponse;

    public ResponseException(int errorCode, String message, String orgResponse) {
        super(message);
        this.errorCode = errorCode;
        this.orgResponse = orgResponse;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getOrgResponse() {
        return orgResponse;
    }
}
