/*
 * Runs 50 ms after a close-point animation's last frame: sends an ACTION_UP at the window's final
 * position through endDrag, clears drag padding, then recycles the event.
 */
package com.bratetor.tool.taidong.view;

import android.view.MotionEvent;

class ClosePointRunnable implements Runnable {

    final ClosePointAnimation animation;

    ClosePointRunnable(ClosePointAnimation animation) {
        this.animation = animation;
    }

    @Override
    public void run() {
        MotionEvent upEvent = animation.obtainEvent(MotionEvent.ACTION_UP);
        animation.floatView.endDrag(upEvent);
        animation.floatView.resetPadding();
        upEvent.recycle();
    }
}
