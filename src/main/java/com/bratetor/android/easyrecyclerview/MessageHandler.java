/*
 * Runs EasyRecyclerView appearance updates selected by msg.what: -1 empty, -2 progress, -3
 * more-progress, -4 back-top. Any other code is ignored. The no-argument Handler constructor binds
 * it to the Looper of the creating thread.
 */
package com.bratetor.android.easyrecyclerview;

import android.os.Handler;
import android.os.Message;

class MessageHandler extends Handler {
    final EasyRecyclerView recyclerView;

    MessageHandler(EasyRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == -1) {
            recyclerView.updateEmptyAppearance();
        } else if (msg.what == -3) {
            recyclerView.updateMoreProgressAppearance();
        } else if (msg.what == -4) {
            recyclerView.updateBackTop();
        } else if (msg.what == -2) {
            recyclerView.updateProgressAppearance();
        }
    }
}
