/*
 * Callback reporting a request's outcome: the response object on success, an ApiException on
 * failure.
 */
package com.bratetor.android.api;

/**
 * 请求回调接口
 */
public interface ApiCallback {

    void onSuccess(int requestId, ApiRequest request, Object response);

    void onFailure(int requestId, ApiRequest request, com.bratetor.android.api.errors.ApiException exception);
}
