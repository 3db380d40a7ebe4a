// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk): the error a Weibo request ends with.
package com.sina.weibo.sdk.exception;

/**
 * A failed Weibo sign-in or API request; the message tells why.
 */
public class WeiboException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public WeiboException(String message) {
        super(message);
    }
}
