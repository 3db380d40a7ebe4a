// Stand-in for the QQ connect SDK (com.tencent.tauth): the error a QQ request ends with.
package com.tencent.tauth;

/**
 * Error code and message of a failed QQ request.
 */
public class UiError {
    public int errorCode;
    public String errorMessage;

    public UiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
