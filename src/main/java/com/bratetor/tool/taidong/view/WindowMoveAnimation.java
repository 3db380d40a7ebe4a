/*
 * Moves a window from its current layoutParams position to a target by rewriting layoutParams.x
 * and y each frame and calling updateViewLayout. create() adds the 400 ms duration and an
 * overshoot interpolator, so the window passes the target before settling.
 */
package com.bratetor.tool.taidong.view;

import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.Transformation;

class WindowMoveAnimation extends Animation {

    public static final int DURATION = 400;
    public static final float OVERSHOOT_TENSION = 1.5f;

    protected int targetX;
    protected int targetY;
    protected int startY;
    protected int startX;
    protected int deltaY;
    protected int deltaX;
    protected View view;

    protected WindowManager.LayoutParams layoutParams;
    protected WindowManager windowManager;

    /**
     * Start is read from layoutParams at construction, and the same params object is changed on
     * every frame.
     */
    public WindowMoveAnimation(View view, int y, int x, WindowManager.LayoutParams layoutParams, WindowManager wm) {
        this.view = view;
        targetY = y;
        targetX = x;
        startY = layoutParams.y;
        startX = layoutParams.x;
        deltaY = targetY - startY;
        deltaX = targetX - startX;
        this.layoutParams = layoutParams;
        windowManager = wm;
    }

    public static final WindowMoveAnimation create(View view, int y, int x, WindowManager.LayoutParams layoutParams, WindowManager wm) {
        WindowMoveAnimation animation = new WindowMoveAnimation(view, y, x, layoutParams, wm);
        animation.setDuration(DURATION);
        animation.setInterpolator(new OvershootInterpolator(OVERSHOOT_TENSION));
        return animation;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Overshoot pushes interpolatedTime above 1: startX 600, targetX 960 (deltaX 360) at 1.1
        // gives 960 + 36 = 996, past the target.
        int based = (int) (targetY - deltaY * (1 - interpolatedTime));
        int basex = (int) (targetX - deltaX * (1 - interpolatedTime));
        layoutParams.x = basex;
        layoutParams.y = based;
        windowManager.updateViewLayout(view, layoutParams);
    }

    @Override
    public void initialize(int width, int height, int parentWidth,
                           int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }
}
