package com.bratetor.android.easyrecyclerview;

/**
 * 下拉刷新
 */
public interface OnRefreshListener {

    void onRefresh();
}
