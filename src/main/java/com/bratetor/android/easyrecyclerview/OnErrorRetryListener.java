package com.bratetor.android.easyrecyclerview;

/**
 * 点击错误界面的重新加载
 */
public interface OnErrorRetryListener {

    void onErrorRetry();
}
