/*
 * Callback interface with a single no-argument onPreLoad method.
 */
package com.bratetor.android.easyrecyclerview;

/**
 * 即将加载更多
 */
public interface PreLoadListener {
    void onPreLoad();
}
