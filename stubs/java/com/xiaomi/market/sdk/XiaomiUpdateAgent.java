// Stand-in for the Xiaomi app-store update SDK (com.xiaomi.market.sdk): update checks. There is no
// app store here, so every check answers "no update" (status 1).
package com.xiaomi.market.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Checks for a newer version of the app and reports to the set listener.
 */
public class XiaomiUpdateAgent {

    private static final int STATUS_NO_UPDATE = 1;

    private static XiaomiUpdateListener updateListener;
    // Kept only: no update is ever offered, so neither flag changes a result.
    private static boolean checkUpdateOnlyWifi;
    private static boolean updateAutoPopup = true;

    private XiaomiUpdateAgent() {
    }

    public static void setUpdateListener(XiaomiUpdateListener listener) {
        updateListener = listener;
    }

    public static void setCheckUpdateOnlyWifi(boolean onlyWifi) {
        checkUpdateOnlyWifi = onlyWifi;
    }

    public static void setUpdateAutoPopup(boolean autoPopup) {
        updateAutoPopup = autoPopup;
    }

    /**
     * Checks for an update; the listener, if set, gets "no update" on the main thread.
     */
    public static void update(Context context) {
        final XiaomiUpdateListener listener = updateListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onUpdateReturned(STATUS_NO_UPDATE, null);
            }
        });
    }

    /**
     * Starts the offered update; none is ever offered, so nothing happens.
     */
    public static void arrange() {
    }
}
