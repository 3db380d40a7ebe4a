/*
 * Moves a window-hosted float view in a straight line to a target point over 200 ms. Each frame
 * writes the position into the view's window layout params and reports it to drag listeners as a
 * synthetic ACTION_MOVE. Pointer details are copied from the fling event at construction, so every
 * synthetic event carries the same pressure, size and device. On the last frame it posts a
 * ClosePointRunnable, which ends the drag with an ACTION_UP 50 ms later.
 */
package com.bratetor.tool.taidong.view;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class ClosePointAnimation extends Animation {
    public static final int DURATION = 200;
    final TaidongHeadFloatView floatView;
    private TaidongHeadFrameLayout layout;
    private int targetX;
    private int targetY;
    private int startX;
    private int startY;
    private int deltaX;
    private int deltaY;
    private boolean finished = false;
    private float pressure;
    private float size;
    private int metaState;
    private float xPrecision;
    private float yPrecision;
    private int deviceId;
    private int edgeFlags;

    /**
     * The start point is read from floatView.layoutParams here, so the window must already be at
     * its current position when the animation is built; the target is passed as y before x.
     */
    ClosePointAnimation(TaidongHeadFloatView floatView, TaidongHeadFrameLayout layout, int y, int x, MotionEvent event) {
        this.floatView = floatView;
        this.layout = layout;
        this.targetY = y;
        this.targetX = x;
        startY = floatView.layoutParams.y;
        startX = floatView.layoutParams.x;
        deltaY = targetY - startY;
        deltaX = targetX - startX;
        setDuration(DURATION);
        pressure = event.getPressure();
        size = event.getSize();
        metaState = event.getMetaState();
        xPrecision = event.getXPrecision();
        yPrecision = event.getYPrecision();
        deviceId = event.getDeviceId();
        edgeFlags = event.getEdgeFlags();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Once interpolatedTime has reached 1 later calls return at once, so the up event is
        // posted at most once.
        if(finished){
            return;
        }

        // Linear path from start to target: with startY 100, targetY 500 (deltaY 400) and
        // interpolatedTime 0.25 this gives 500 - 400 * 0.75 = 200.
        int based = (int) (targetY - deltaY * (1 - interpolatedTime));
        int basex = (int) (targetX - deltaX * (1 - interpolatedTime));

        floatView.layoutParams.x = basex;
        floatView.layoutParams.y = based;
        floatView.windowManager.updateViewLayout(layout, floatView.layoutParams);
        layout.requestLayout();

        MotionEvent moveEvent = obtainEvent(MotionEvent.ACTION_MOVE);
        for (DragListener  listener : floatView.listeners) {
            listener.onDragEvent(layout, moveEvent, MotionEvent.ACTION_MOVE);
        }
        moveEvent.recycle();

        if(interpolatedTime == 1f){
            finished = true;
            floatView.getHandler().postDelayed(new ClosePointRunnable(this),50);
        }
    }

    public MotionEvent obtainEvent(int action){
        int x = floatView.layoutParams.x;
        int y = floatView.layoutParams.y;
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, pressure, size, metaState, xPrecision,yPrecision, deviceId, edgeFlags);
    }

    @Override
    public void initialize(int width, int height, int parentWidth,
                           int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }
}
