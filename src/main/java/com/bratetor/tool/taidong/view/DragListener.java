/*
 * Receives a head layout's drag events, tagged DOWN, MOVE or UP.
 */
package com.bratetor.tool.taidong.view;

import android.view.MotionEvent;

public interface DragListener {
    void onDragEvent(TaidongHeadFrameLayout layout, MotionEvent event, int action);
}
