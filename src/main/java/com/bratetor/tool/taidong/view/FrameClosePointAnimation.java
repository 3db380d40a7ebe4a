/*
 * Runs the same 200 ms straight-line move to a target, but for a head placed inside a parent
 * layout, so its position lives in the left and top margins of its layout params. The
 * relativeLayout flag of layout decides whether those params are cast to RelativeLayout or
 * FrameLayout params, and it must match the real params type or the cast fails. Each frame
 * notifies layout's drag listeners with a synthetic ACTION_MOVE. The final frame posts a
 * FrameClosePointRunnable to send ACTION_UP 50 ms later.
 */
package com.bratetor.tool.taidong.view;

import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

class FrameClosePointAnimation extends Animation {
    public static final int DURATION = 200;
    final TaidongHeadFrameLayout layout;
    private TaidongHeadFrameLayout view;
    private int targetX;
    private int targetY;
    private int startLeft;
    private int startTop;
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
     * layout supplies the flag, listeners and handler while view is the one moved; onFling passes
     * the same object for both. Start margins are captured now.
     */
    FrameClosePointAnimation(TaidongHeadFrameLayout layout, TaidongHeadFrameLayout view, int y, int x, MotionEvent event) {
        this.layout = layout;
        this.view = view;
        this.targetY = y;
        this.targetX = x;
        if(layout.relativeLayout){
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.view.getLayoutParams();
            startTop = params.topMargin;
            startLeft = params.leftMargin;
        }else {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.view.getLayoutParams();
            startTop = params.topMargin;
            startLeft = params.leftMargin;
        }
        deltaY = targetY - startTop;
        deltaX = targetX - startLeft;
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
        if(finished){
            return;
        }

        // For example startLeft 40, targetX 640 (deltaX 600) at interpolatedTime 0.5 gives 640 -
        // 600 * 0.5 = 340.
        int based = (int) (targetY - deltaY * (1 - interpolatedTime));
        int basex = (int) (targetX - deltaX * (1 - interpolatedTime));

        if(layout.relativeLayout){
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            // Right and bottom margins are forced to 0; requestLayout below makes the parent apply
            // the new margins.
            params.setMargins(basex, based, 0, 0);
        }else {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.setMargins(basex, based, 0, 0);
        }
        view.requestLayout();

        MotionEvent moveEvent = obtainEvent(MotionEvent.ACTION_MOVE);
        for (DragListener  listener : layout.listeners) {
            listener.onDragEvent(view, moveEvent, MotionEvent.ACTION_MOVE);
        }
        moveEvent.recycle();

        if(interpolatedTime == 1f){
            finished = true;
            // getHandler returns null while the view is detached; then no ACTION_UP is posted from
            // here.
            Handler handler = layout.getHandler();
            if(handler != null) {
                handler.postDelayed(new FrameClosePointRunnable(this), 50);
            }
        }
    }

    /**
     * Builds an event whose x and y are the current margins, with down and event time both set to
     * now; callers recycle it.
     */
    public MotionEvent obtainEvent(int action){
        int x = 0;
        int y = 0;


        if(layout.relativeLayout){
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
           x = params.leftMargin;
           y = params.topMargin;
        }else {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            x = params.leftMargin;
            y = params.topMargin;
        }

        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, pressure, size, metaState, xPrecision,yPrecision, deviceId, edgeFlags);
    }

    @Override
    public void initialize(int width, int height, int parentWidth,
                           int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }
}
