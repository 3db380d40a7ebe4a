/*
 * Wraps an EasyMoreProgressView footer and tracks which of three states it shows. Each show method
 * records the state, switches the view and makes the row visible, and canRetry reads the recorded
 * state.
 */
package com.bratetor.android.easyrecyclerview.view;

import android.content.Context;

import com.bratetor.android.easyrecyclerview.config.LoadMoreConfig;

/**
 * Load-more row. Only in the error state does a click retry (see canRetry).
 */
public class EasyMoreProgressViewWrapper extends EasyViewWrapper {

    private static final int STATE_LOADING = 1;
    private static final int STATE_ERROR = 2;
    private static final int STATE_COMPLETE = 3;

    private final EasyMoreProgressView progressView;
    /**
     * Starts as loading, although the base constructor keeps the row hidden until a show method
     * runs.
     */
    private int state = STATE_LOADING;

    public EasyMoreProgressViewWrapper(Context context, EasyMoreProgressView progressView) {
        super(context, progressView);
        this.progressView = progressView;
    }

    public void applyAppearance(LoadMoreConfig config) {
        progressView.setMinimumHeight(config.height);
    }

    public boolean canRetry() {
        return state == STATE_ERROR;
    }

    /** Shows the row in the loading state. */
    public void showMoreProgress() {
        showLoading();
    }

    public void showLoading() {
        state = STATE_LOADING;
        progressView.showLoading();
        show();
    }

    /**
     * Only this state makes canRetry true, so a click retries after a failed page.
     */
    public void showError() {
        state = STATE_ERROR;
        progressView.showError();
        show();
    }

    public void showComplete() {
        state = STATE_COMPLETE;
        progressView.showComplete();
        show();
    }
}
