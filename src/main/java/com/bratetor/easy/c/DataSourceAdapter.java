/*
 * Adapts the async ResultListener callbacks to abstract methods that also receive the source given
 * to the constructor: onSuccess goes to onStart, onLoaded to onSuccess, onUpdated to onFailure and
 * onError to the four-argument onError. PagedListTask and FetchTask call onSuccess when they start
 * a load.
 */
package com.bratetor.easy.c;

import com.bratetor.android.async.ResultListener;

/**
 * 将任务回调转发到携带数据来源的抽象方法
 */
public abstract class DataSourceAdapter implements ResultListener {

    private DataSource source;

    public DataSourceAdapter(DataSource source) {

        this.source = source;
    }

    public abstract void onStart(String key, DataSource source);

    public abstract void onSuccess(String key, DataSource source);

    public abstract void onFailure(String key, DataSource source);

    public abstract void onError(String key, int errorCode, String errorMessage, DataSource source);

    @Override
    public void onSuccess(String key) {
        onStart(key, source);
    }

    @Override
    public void onLoaded(String key) {
        onSuccess(key, source);
    }

    @Override
    public void onUpdated(String key) {
        onFailure(key, source);
    }

    @Override
    public void onError(String key, int errorCode, String errorMessage) {
        onError(key, errorCode, errorMessage, source);
    }
}
