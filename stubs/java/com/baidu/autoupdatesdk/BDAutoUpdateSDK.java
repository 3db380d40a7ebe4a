// Stand-in for the Baidu auto-update SDK (com.baidu.autoupdatesdk): update checks. There is no update
// service here, so every check answers "no update".
package com.baidu.autoupdatesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Checks for a newer version of the app.
 */
public class BDAutoUpdateSDK {

    private BDAutoUpdateSDK() {
    }

    /**
     * Checks for an update; the callback gets, on the main thread, no update (both arguments null).
     */
    public static void cpUpdateCheck(Context context, final CPCheckUpdateCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCheckUpdateCallback(null, null);
            }
        });
    }

    /**
     * Checks for an update and would show a dialog for it; there is none, so only the callback is
     * told, on the main thread, that the check is over.
     */
    public static void uiUpdateAction(Context context, final UICheckUpdateCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCheckComplete();
            }
        });
    }

    /**
     * Checks for an update and would download it in the background; there is none, so nothing
     * happens.
     */
    public static void silenceUpdateAction(Context context) {
    }
}
