/*
 * Routes messages posted by DownloadManager.notifyResult back into dispatchMessage, so callbacks
 * for requests made on a Looper thread run on the handler's thread.
 */
package com.bratetor.android.api;

import android.os.Message;

import com.bratetor.android.device.SafeHandler;

final class MessageHandler extends SafeHandler {

    final DownloadManager manager;

    @Override
    public void handleMessage(Message msg) {
        manager.dispatchMessage(msg);
    }

    MessageHandler(DownloadManager manager) {
        super();
        this.manager = manager;
    }
}
