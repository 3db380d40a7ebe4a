/*
 * Dims an activity with a translucent full-screen view while work is in progress. The view is
 * created on the first lock and only toggled visible and invisible afterwards. Both methods
 * synchronize on this instance.
 */
package com.bratetor.mama.common.overlay;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public final class LoadingOverlay {

    private View overlay;

    /**
     * The view stays attached and is only made invisible, so the next lock reuses it.
     */
    public synchronized void unlock() {
        if (overlay != null) {
            overlay.setVisibility(View.INVISIBLE);
        }
    }

    public synchronized void lock(Activity activity) {
        if (overlay == null) {
            overlay = new View(activity);
            // Alpha 100 of 255 gives black at about 39 percent opacity.
            overlay.setBackgroundColor(Color.argb(100, 0, 0, 0));
            // The view is attached only on the first call, to that call's activity; later calls
            // reuse it whatever activity they pass.
            activity.addContentView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            overlay.setVisibility(View.VISIBLE);
        }
    }
}
