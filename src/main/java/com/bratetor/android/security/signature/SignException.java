/*
 * A checked exception carrying a message, and optionally the cause that made signing fail.
 */
package com.bratetor.android.security.signature;

/**
 * 签名器无法创建或签名失败
 */
public class SignException extends Exception {

    public SignException(String message) {
        super(message);
    }

    public SignException(String message, Throwable cause) {
        super(message, cause);
    }
}
