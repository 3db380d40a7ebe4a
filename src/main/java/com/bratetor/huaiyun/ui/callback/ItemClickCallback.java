package com.bratetor.huaiyun.ui.callback;

import android.view.View;

/**
 * item 点击回调
 */
public interface ItemClickCallback {

    /**
     * 点击事件被触发
     *
     * @param v    被点击的本身
     * @param data 被点击的对象对应的数据
     */
    void onItemClick(View v, Object data);
}
