/*
 * Callback interface with one no-argument onReload method.
 */
package com.bratetor.android.easyrecyclerview;

/**
 * 重新加载事件回调接口
 */
public interface ReloadListener {
    void onReload();
}
