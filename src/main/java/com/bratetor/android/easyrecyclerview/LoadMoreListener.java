/*
 * Callback that ScrollListener calls when scrolling nears the list end and no load is pending.
 */
package com.bratetor.android.easyrecyclerview;

public interface LoadMoreListener {

    /**
     * 加载更多回调
     */
    void onLoadMore();

}
