/*
 * Builds one of each config object in its constructor, all sharing the same Context and Handler,
 * and exposes them through plain getters. The constructor is protected, so instances come only
 * from this package or from subclasses.
 */
package com.bratetor.android.easyrecyclerview;

import android.content.Context;
import android.os.Handler;

import com.bratetor.android.easyrecyclerview.config.BackTopConfig;
import com.bratetor.android.easyrecyclerview.config.EmptyConfig;
import com.bratetor.android.easyrecyclerview.config.ErrorConfig;
import com.bratetor.android.easyrecyclerview.config.LoadMoreConfig;
import com.bratetor.android.easyrecyclerview.config.LoadingConfig;

public class HelperRegistry {

    private Context context;
    private Handler handler;


    private LoadingConfig loadMoreHelper;
    private EmptyConfig refreshHelper;
    private ErrorConfig emptyHelper;
    private LoadMoreConfig errorHelper;
    private BackTopConfig loadingHelper;

    /**
     * Each config gets its own negative integer. The values -1 through -4 are the msg.what codes
     * that MessageHandler dispatches on.
     */
    protected HelperRegistry(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        this.loadMoreHelper = new LoadingConfig(context, handler, -2);
        this.refreshHelper = new EmptyConfig(context, handler, -1);
        this.emptyHelper = new ErrorConfig(context, handler, -5);
        this.errorHelper = new LoadMoreConfig(context, handler, -3);
        this.loadingHelper = new BackTopConfig(context, handler, -4);
    }


    public LoadingConfig getLoadMoreHelper() {
        return loadMoreHelper;
    }

    public ErrorConfig getEmptyHelper() {
        return emptyHelper;
    }

    public EmptyConfig getRefreshHelper() {
        return refreshHelper;
    }

    public LoadMoreConfig getErrorHelper() {
        return errorHelper;
    }

    public BackTopConfig getLoadingHelper() {
        return loadingHelper;
    }
}
