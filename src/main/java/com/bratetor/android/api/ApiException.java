/*
 * Checked exception carrying an integer code, with the message also handed to Exception.
 */
package com.bratetor.android.api;

public class ApiException extends Exception {
    private static final long serialVersionUID = 1L;

    int code;

    String message;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

}
