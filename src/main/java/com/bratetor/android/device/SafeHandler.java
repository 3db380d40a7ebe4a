/*
 * A Handler that drops messages once disabled and logs exceptions raised during dispatch instead
 * of throwing them. Sending is gated in sendMessageAtTime and delivery in dispatchMessage, so
 * disable() stops both new messages and those already queued.
 */
package com.bratetor.android.device;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.misalia.android.logger.Logger;

/**
 * 安全的handler。分发消息时捕获异常，禁用后不再发送和处理消息。
 *
 *
 */
public class SafeHandler extends Handler {

    private boolean enabled = true;

    /**
     * Static, so setRethrowExceptions changes every SafeHandler at once.
     */
    private static boolean rethrowExceptions = false;

    public SafeHandler() {
        super();
    }

    public SafeHandler(Looper looper) {
        super(looper);
    }

    public SafeHandler(Callback callback) {
        super(callback);
    }

    public SafeHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }

    @Override
    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        // sendMessage, sendMessageDelayed, post and postDelayed all reach the queue through here;
        // when disabled, nothing is queued and false is returned.
        return enabled ? super.sendMessageAtTime(msg, uptimeMillis) : false;
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (enabled) {
            if (rethrowExceptions) {
                super.dispatchMessage(msg);
            }
            else {
                try {
                    super.dispatchMessage(msg);
                }
                catch (Exception e) {
                    Logger.error(e, null);
                }
            }

            // Reset after each dispatch while enabled, so the message no longer refers to obj,
            // replyTo or this handler.
            clearMessage(msg);
        }
    }

    public void clearMessage(Message msg) {
        msg.what = 0;
        msg.arg1 = 0;
        msg.arg2 = 0;
        msg.obj = null;
        msg.replyTo = null;
        msg.setTarget(null);
    }

    public void disable() {
        enabled = false;
    }


    public static void setRethrowExceptions(boolean rethrow) {
        rethrowExceptions = rethrow;
    }

}
