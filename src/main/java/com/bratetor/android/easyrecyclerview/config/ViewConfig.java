/*
 * Keeps a Handler and a message code from construction. sendMessage posts an empty message with
 * that code, so the handler must be non-null.
 */
package com.bratetor.android.easyrecyclerview.config;

import android.os.Handler;

public abstract class ViewConfig {
    private Handler handler;
    private int what;
    
    public ViewConfig(Handler handler, int what) {
        this.handler = handler;
        this.what = what;
    }
    
    public void sendMessage() {
        this.handler.sendEmptyMessage(this.what);
    }
}
