package com.bratetor.android.easyrecyclerview;

/**
 * 滚动到底部附近或点击重试时加载下一页
 */
public interface OnLoadMoreListener {

    void onLoadMore();
}
