/*
 * Failure raised while copying a response body. Its code replaces the status that
 * HttpFileFetcher.download passes to finish, and any code other than 200 deletes the partial file.
 */
package com.bratetor.android.api;

class HttpException extends Throwable {

    final HttpFileFetcher owner;
    public int code;

    public HttpException(HttpFileFetcher owner, int code, String detailMessage) {
        super(detailMessage);
        this.owner = owner;
        this.code = code;
    }

    public HttpException(HttpFileFetcher owner, int code, String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        this.owner = owner;
        this.code = code;
    }
}
