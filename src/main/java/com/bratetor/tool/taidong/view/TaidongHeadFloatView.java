/*
 * A draggable head living in its own window: its position is WindowManager.LayoutParams x and y,
 * and moves go through updateViewLayout. setWindowManager must run before any touch or move, since
 * that code reads layoutParams and windowManager. Touches follow the parent's flow but without the
 * dragOwner check. On release, unless hidden or in the close area, the head snaps to the nearer
 * side edge. A fast sideways fling carries it to an edge along the fling line, and a fling aimed
 * at the close point runs a ClosePointAnimation; window animations are started on overlayView.
 */
package com.bratetor.tool.taidong.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public class TaidongHeadFloatView extends TaidongHeadFrameLayout implements GestureDetector.OnGestureListener {
    /**
     * Places the head at its default spot right away, so wm and layoutParam must be non-null and
     * the view already added to wm.
     */
    public void setWindowManager(WindowManager wm, WindowManager.LayoutParams layoutParam) {
        windowManager = wm;
        layoutParams = layoutParam;
        placeAtDefault();
    }

    protected WindowManager windowManager;
    protected WindowManager.LayoutParams layoutParams;
    protected int screenWidth;
    protected int screenHeight;
    protected Point position;

    /**
     * Unlike the parent's version there is no dragOwner check and dragDisabled is not applied to
     * the result; start values come from the window position.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event){
        final int action = event.getAction() & MotionEvent.ACTION_MASK;
        boolean ret = false;

        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endDrag(event);
                resetPadding();
                break;
            case MotionEvent.ACTION_DOWN:
                startLeft = layoutParams.x;
                startTop = layoutParams.y;
                startRawX = event.getRawX();
                startRawY = event.getRawY();

                // newX equals startLeft here because the raw offset is still zero, so lastPosition
                // becomes the window's position at touch down.
                int newX = (int) (startLeft + (event.getRawX() - startRawX));
                int newY = (int) (startTop + (event.getRawY() - startRawY));
                lastPosition.x = newX;
                lastPosition.y = newY;
                applyDragPadding();
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(event);
                break;
        }
        ret = dragging;
        return ret;
    }
    /**
     * Slop is measured from lastPosition instead of touchStartX/Y; with touchSlop 20, a 25 px
     * finger move from the down point starts the drag.
     */
    @Override
    protected void checkDragStart(MotionEvent event) {
        int newX = (int) (startLeft + (event.getRawX() - startRawX));
        int newY = (int) (startTop + (event.getRawY() - startRawY));
        if ((Math.abs(lastPosition.x - newX) > touchSlop || Math.abs(lastPosition.y - newY) > touchSlop)
                && !dragDisabled) {
            startDrag(event);
        }
    }

    /**
     * Clamps y into [0, screenHeight - height] and snaps x to 0 or screenWidth - width. For
     * example, with screenWidth 1080, width 120 and startX 600 (centre 660 >= 540), targetX becomes 960.
     */
    protected void animateToEdge(View view, int startX, int startY) {
        int targetX = 0;

        int bottom = startY + view.getHeight();
        // For example screenHeight 1920, height 120, startY 1850: bottom 1970 > 1920, so startY
        // becomes 1800.
        if (bottom > screenHeight) {
            startY = screenHeight - view.getHeight();
        } else if (startY < 0) {
            startY = 0;
        }

        // snap to the nearer horizontal screen edge
        int centerX = screenWidth / 2;
        if (startX + view.getWidth() / 2 >= centerX) {
            targetX = screenWidth - view.getWidth();
        }
        setPosition(targetX, startY);

        // The window moves through layoutParams; overlayView only hosts the Animation, and the
        // view argument is used only for its size.
        animateToPoint(overlayView, getPosition());
    }

    protected void animateToPoint(View view, Point target) {
        WindowMoveAnimation animation = WindowMoveAnimation.create(
                this, target.y, target.x, layoutParams, windowManager);
        view.startAnimation(animation);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Until a drag starts, touches go to the normal FrameLayout handling; when gestureDetector
        // reports a consumed fling the switch is skipped.
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startLeft = layoutParams.x;
                startTop = layoutParams.y;
                startRawX = event.getRawX();
                startRawY = event.getRawY();
                checkDragStart(event);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Position follows the finger: layoutParams x = startLeft + (rawX - startRawX),
                // e.g. 960 + (500 - 1000) = 460. The window is not updated here; animateToEdge
                // starts its animation from these values.
                int newX = (int) (startLeft + (event.getRawX() - startRawX));
                int newY = (int) (startTop + (event.getRawY() - startRawY));
                lastPosition.x = layoutParams.x;
                lastPosition.y = layoutParams.y;
                layoutParams.x = newX;
                layoutParams.y = newY;

                // Snapping is skipped while the head is hidden or in the close area, and then the
                // window is not updated.
                if (getVisibility() == View.VISIBLE) {
                    if (!isInCloseArea()) {
                        animateToEdge(TaidongHeadFloatView.this, (int) layoutParams.x, (int) layoutParams.y);
                    }
                }
                endDrag(event);
                resetPadding();
                break;
            case MotionEvent.ACTION_MOVE:
                // lastPosition keeps the previous window position, which flingToEdge and
                // aimsAtClosePoint use as the origin of the last step.
                if (dragging && windowManager != null) {
                    newX = (int) (startLeft + (event.getRawX() - startRawX));
                    newY = (int) (startTop + (event.getRawY() - startRawY));
                    lastPosition.x = layoutParams.x;
                    lastPosition.y = layoutParams.y;
                    layoutParams.x = newX;
                    layoutParams.y = newY;
                    // Exceptions from updateViewLayout are swallowed, so listeners still receive
                    // the move even if the window could not be updated.
                    try {
                        windowManager.updateViewLayout(this, layoutParams);
                    }catch (Exception paramThrowable){}
                    for(DragListener listener : listeners){
                        listener.onDragEvent(this,event, MotionEvent.ACTION_MOVE);
                    }
                }
                break;
        }
        return true;
    }
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public TaidongHeadFloatView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFloatView(context);
    }

    /**
     * Runs after the parent constructor's init, so it replaces the gesture detector and reads the
     * screen size from display metrics; position starts at (0, 0).
     */
    protected void initFloatView(Context context) {
        gestureDetector = new GestureDetector(context, this);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        setPosition(0, 0);
    }

    /**
     * Right edge, three quarters down: screenWidth 1080, width 120, screenHeight 1920 gives (960,
     * 1440). lastPosition is zeroed.
     */
    private void placeAtDefault() {
        setPosition(screenWidth - layoutParams.width, (screenHeight * 3) / 4);
        lastPosition.set(0, 0);
        layoutParams.x = getPosition().x;
        layoutParams.y = getPosition().y;
        windowManager.updateViewLayout(this, layoutParams);
    }
    /**
     * Applies immediately without animation; needs setWindowManager first.
     */
    public void moveTo(int x, int y) {
        int newX = x;
        int newY = y;
        setPosition(newX, newY);
        layoutParams.x = getPosition().x;
        layoutParams.y = getPosition().y;
        windowManager.updateViewLayout(this, layoutParams);
    }
    public TaidongHeadFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFloatView(context);
    }

    public TaidongHeadFloatView(Context context) {
        super(context);
        initFloatView(context);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // Screen size is re-read on configuration and size changes so edge snapping and clamping
        // use the current display.
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        // ignore
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // ignore
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // A fling aimed at the close point wins over edge flings; horizontal speeds under 300 px/s
        // return false, so the UP case of onTouchEvent snaps to the edge instead.
        if (flingToClosePoint(e2)) {
            return true;
        }

        if (Math.abs(velocityX) < 300) {
            return false;
        }

        return flingToEdge(e2);
    }

    /**
     * Extends the line from lastPosition through the current point to a side edge. For a right
     * fling from (500, 800) to (600, 850) with edge x 960: newY = (960 - 600) * 50 / 100 + 850 =
     * 1030. A left fling from (600, 850) to (500, 800) gives newY = 800 - 500 * 0.5 = 550 at x 0.
     */
    private boolean flingToEdge(MotionEvent e2) {
        int newX = (int) (startLeft + (e2.getRawX() - startRawX));
        int newY = (int) (startTop + (e2.getRawY() - startRawY));

        // calculate final point
        float dx = newX - lastPosition.x;
        float dy = newY - lastPosition.y;

        // A purely vertical step has no slope, so the fling is not consumed.
        if (dx == 0)
            return false;

        if (dx > 0) {
            int x = screenWidth - layoutParams.width;
            newY = (int) ((x - newX) * dy / dx) + newY;
            newX = x;
        } else {
            newY = newY - (int) (newX * dy / dx);
            newX = 0;
        }

        if (newY > screenHeight - layoutParams.height) {
            newY = screenHeight - layoutParams.height;
        }
        if (newY < 0) {
            newY = 0;
        }

        // A consumed fling skips the UP case in onTouchEvent, so the drag is ended and padding
        // cleared here.
        endDrag(e2);
        resetPadding();
        setPosition(newX, newY);
        WindowMoveAnimation animation = WindowMoveAnimation.create(this, newY, newX, layoutParams, windowManager);
        overlayView.startAnimation(animation);
        return true;
    }

    /**
     * Animates to the close point when the last step aims at it (see aimsAtClosePoint).
     */
    private boolean flingToClosePoint(MotionEvent e2) {
        if (closePoint == null) {
            return false;
        }

        if (aimsAtClosePoint(e2)) {
            ClosePointAnimation animation = new ClosePointAnimation(this, this, closePoint.y, closePoint.x, e2);
            overlayView.startAnimation(animation);
            return true;
        }
        return false;
    }

    /**
     * Returns the same Point that setPosition updates in place, so callers see later moves.
     */
    public Point getPosition() {
        return position;
    }
    public void resetPosition(){
        lastPosition.set(0, 0);
        layoutParams.x = getPosition().x;
        layoutParams.y = getPosition().y;
        windowManager.updateViewLayout(this, layoutParams);
    }
    private void setPosition(int x, int y) {
        if (position != null) {
            position.set(x, y);
        } else {
            position = new Point(x, y);
        }
    }

    @Override
    public void clearAnimation() {
        overlayView.clearAnimation();
        super.clearAnimation();
    }
}
