/*
 * Runs 50 ms after the frame close-point animation ends: builds an ACTION_UP at the final margins,
 * ends the drag so listeners see it, clears padding and recycles the event.
 */
package com.bratetor.tool.taidong.view;

import android.view.MotionEvent;

class FrameClosePointRunnable implements Runnable {

    final FrameClosePointAnimation animation;

    FrameClosePointRunnable(FrameClosePointAnimation animation) {
        this.animation = animation;
    }

    @Override
    public void run() {
        MotionEvent upEvent = animation.obtainEvent(MotionEvent.ACTION_UP);
        animation.layout.endDrag(upEvent);
        animation.layout.resetPadding();
        upEvent.recycle();
    }
}
