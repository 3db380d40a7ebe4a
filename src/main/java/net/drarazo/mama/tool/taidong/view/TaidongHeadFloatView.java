/*
 * Moves a view that lives in its own window by setting x and y on its WindowManager.LayoutParams
 * and calling updateViewLayout. A touch first records the start window position and the raw touch
 * point. A drag begins once the touch moves past dragSlop, later moves follow the finger, and on
 * release the view snaps to the nearer side edge. A fling either animates toward closePoint when
 * aimed at it within angleTolerance, or slides to a side edge along its own direction when it is
 * fast enough horizontally. position holds the target point, and screenWidth and screenHeight are
 * refreshed on size and configuration changes.
 */
package net.drarazo.mama.tool.taidong.view;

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
     * Both stay null until setWindowManager, which must run before any touch or setPosition,
     * because those methods use them directly.
     */
    protected WindowManager windowManager;
    protected WindowManager.LayoutParams layoutParams;

    protected int screenWidth, screenHeight;

    /**
     * Created in init and afterwards only changed in place by setPositionInternal, so getPosition
     * hands out a live object that later moves update.
     */
    protected Point position;

    /**
     * initPosition calls updateViewLayout, which needs this view to be already added to
     * windowManager.
     */
    public void setWindowManager(WindowManager windowManager, WindowManager.LayoutParams layoutPar) {
        this.windowManager = windowManager;
        this.layoutParams = layoutPar;
        initPosition();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            // previousPosition equals the start position here because the raw delta is still zero,
            // and checkDragStart measures movement from it.
            case MotionEvent.ACTION_DOWN:
                startLeft = layoutParams.x;
                startTop = layoutParams.y;

                startRawX = event.getRawX();
                startRawY = event.getRawY();

                previousPosition.x = (int) (startLeft + (event.getRawX() - startRawX));
                previousPosition.y = (int) (startTop + (event.getRawY() - startRawY));

                applyDragPadding();
                break;

            case MotionEvent.ACTION_MOVE:
                checkDragStart(event);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                dispatchDragEnd(event);
                resetPadding();

                // A release is never intercepted, so child views still receive the up or cancel
                // event.
                return false;
            }
        }
        // Once a drag has started, the rest of the gesture is routed to onTouchEvent.
        return dragging;
    }

    @Override
    protected void checkDragStart(MotionEvent event) {
        // Example: if dragSlop were 10, a window at x 100 touched at raw x 500 starts a drag when
        // the finger reaches raw x 511, which gives 111.
        int aLeft = (int) (startLeft + (event.getRawX() - startRawX));
        int aTop = (int) (startTop + (event.getRawY() - startRawY));

        if (Math.abs(previousPosition.x - aLeft) > dragSlop
                || Math.abs(previousPosition.y - aTop) > dragSlop) {
            if (!dragDisabled) {
                dispatchDragStart(event);
            }
        }
    }

    protected void snapToEdge(View rawView, int left, int top) {
        int aLeft = 0;
        // Clamps vertically inside the screen. Horizontally it goes to 0 or the right edge,
        // depending on the half that holds its centre: with width 1080 and a view 150 wide, left
        // 500 gives 930 and left 400 gives 0.
        if (rawView.getHeight() + top > screenHeight) {
            top = screenHeight - rawView.getHeight();
        } else if (top < 0) {
            top = 0;
        }

        if (left + rawView.getWidth() / 2 >= screenWidth / 2) {
            aLeft = screenWidth - rawView.getWidth();
        }
        setPositionInternal(aLeft, top);

        startSnapAnimation(overlayView, getPosition());
    }

    protected void startSnapAnimation(View rawView, Point point) {
        HeadSnapAnimation aniSnap = HeadSnapAnimation.create(this, point.y, point.x, layoutParams,
                windowManager);
        rawView.startAnimation(aniSnap);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Until a drag has started, the base class handles the touch.
        if (!dragging) {
            return super.onTouchEvent(event);
        }

        // Only onFling can return true here, and then this event skips the snap below, while the
        // fling or rotate animation moves the view instead.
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

            case MotionEvent.ACTION_MOVE:
                if (dragging && windowManager != null) {
                    int aLeft = (int) (startLeft + (event.getRawX() - startRawX));
                    int aTop = (int) (startTop + (event.getRawY() - startRawY));

                    // The position before this move is kept so onFling can take the direction of
                    // the last step from it.
                    previousPosition.x = layoutParams.x;
                    previousPosition.y = layoutParams.y;

                    layoutParams.x = aLeft;
                    layoutParams.y = aTop;

                    try {
                        windowManager.updateViewLayout(this, layoutParams);
                    } catch (Exception e) {
                    }

                    for (HeadDragListener l : listeners) {
                        l.onDrag(this, event, MotionEvent.ACTION_MOVE);
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                int aLeft = (int) (startLeft + (event.getRawX() - startRawX));
                int aTop = (int) (startTop + (event.getRawY() - startRawY));

                previousPosition.x = layoutParams.x;
                previousPosition.y = layoutParams.y;

                layoutParams.x = aLeft;
                layoutParams.y = aTop;

                // There is no snap while the view is hidden or over the close area, but the drag
                // end is dispatched either way.
                if (getVisibility() == View.VISIBLE && !isInCloseArea()) {
                    snapToEdge(this, aLeft, aTop);
                }

                dispatchDragEnd(event);
                resetPadding();
                break;
            }

        }
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public TaidongHeadFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    protected void init(Context context) {
        // Every constructor ends here, and position is set to (0, 0), so getPosition is never null
        // afterwards.
        gestureDetector = new GestureDetector(context, this);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        setPositionInternal(0, 0);
    }

    private void initPosition() {
        // The view starts at the right edge, three quarters down: on a 1080 by 1920 screen with a
        // window width of 150 that is (930, 1440).
        setPositionInternal(screenWidth - layoutParams.width, screenHeight * 3 / 4);
        previousPosition.set(0, 0);

        layoutParams.x = getPosition().x;
        layoutParams.y = getPosition().y;
        windowManager.updateViewLayout(this, layoutParams);
    }

    /**
     * No clamping or snapping is done, so the window goes exactly to the given point.
     */
    public void setPosition(int aX, int aY) {
        setPositionInternal(aX, aY);
        layoutParams.x = getPosition().x;
        layoutParams.y = getPosition().y;
        windowManager.updateViewLayout(this, layoutParams);
    }

    public TaidongHeadFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public TaidongHeadFloatView(Context context) {
        super(context);

        init(context);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // The display size is read again, so the next snap or fling uses the new width and height,
        // for example after a rotation.
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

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

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
        boolean result = true;
        if (!rotateToTarget(e2)) {
            // Without aim at closePoint, a horizontal speed of at least 300 pixels per second
            // flings the view to an edge. A false result lets the release case in onTouchEvent
            // snap the view instead.
            if (Math.abs(velocityX) >= 300.0F) {
                result = flingToEdge(e2);
            } else {
                result = false;
            }
        }

        return result;
    }

    private boolean flingToEdge(MotionEvent event) {
        boolean result = false;
        int aLeft = (int) (startLeft + (event.getRawX() - startRawX));
        int aTop = (int) (startTop + (event.getRawY() - startRawY));

        // deltaV holds the horizontal step and deltaH the vertical step since the last move.
        float deltaV = (float) aLeft - previousPosition.x;
        float deltaH = (float) aTop - previousPosition.y;
        // A zero horizontal step returns false, so the release snaps instead of dividing by zero.
        if (deltaV != 0) {
            int targetLeft;
            int targetTop;
            // extend the fling direction to the left or right screen edge
            if (deltaV > 0) {
                targetLeft = screenWidth - layoutParams.width;
                // Moving right from (500, 800) after (480, 790), on a screen 1080 wide with a
                // window width of 150: targetLeft is 930 and targetTop is 430 * 10 / 20 + 800 =
                // 1015.
                targetTop = (int) ((targetLeft - aLeft) * deltaH / deltaV) + aTop;

            } else {
                // Moving left from (500, 800) after (520, 790), deltaV is -20, so targetTop is 800
                // - 500 * 10 / -20 = 1050 at targetLeft 0.
                targetTop = aTop - (int) (aLeft * deltaH / deltaV);
                targetLeft = 0;
            }
            if (targetTop > screenHeight - layoutParams.height) {
                targetTop = screenHeight - layoutParams.height;
            }

            // The lower bound is applied last, so 0 wins if the window is taller than the screen.
            if (targetTop < 0) {
                targetTop = 0;
            }

            dispatchDragEnd(event);
            resetPadding();

            // position is set to the target before the animation starts, so getPosition already
            // reports where the view is heading.
            setPositionInternal(targetLeft, targetTop);
            HeadSnapAnimation aniSnap = HeadSnapAnimation.create(this, targetTop, targetLeft, layoutParams,
                    windowManager);
            overlayView.startAnimation(aniSnap);
            result = true;
        }
        return result;
    }

    private boolean rotateToTarget(MotionEvent event) {
        boolean result = false;
        if (closePoint != null) {
            int aLeft = (int) (startLeft + (event.getRawX() - startRawX));
            int aTop = (int) (startTop + (event.getRawY() - startRawY));
            double deltaV = aLeft - previousPosition.x;
            double deltaH = aTop - previousPosition.y;

            // Direction from the last position toward closePoint, which is compared with the
            // direction of the last step.
            double deltaTargetV = closePoint.x - previousPosition.x;
            double deltaTargetH = closePoint.y - previousPosition.y;

            double flingAngle = Math.toDegrees(Math.atan2(deltaH, deltaV));
            double closeAngle = Math.toDegrees(Math.atan2(deltaTargetH, deltaTargetV));
            // The difference is wrapped around the circle: a fling at 170 degrees and a target at
            // -170 differ by 340, which counts as 20.
            double angleDiff = Math.abs(flingAngle - closeAngle);
            boolean inRange = Math.min(angleDiff, 360 - angleDiff) < angleTolerance;
            if (inRange) {
                // 开启移动到目标位置的动画
                HeadRotateAnimation anim = new HeadRotateAnimation(this, this, closePoint.y,
                        closePoint.x, event);
                overlayView.startAnimation(anim);
                result = true;
            }
        }
        return result;
    }

    public Point getPosition() {
        return position;
    }

    private void setPositionInternal(int aX, int aY) {
        if (position != null) {
            position.set(aX, aY);
        } else {
            position = new Point(aX, aY);
        }
    }

    @Override
    public void clearAnimation() {
        overlayView.clearAnimation();
        super.clearAnimation();
    }

}
