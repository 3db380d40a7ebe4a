/*
 * A draggable head placed inside a parent layout, holding an inflated icon and label under a
 * full-size overlay view whose clicks go to an OnHeadClickListener. onInterceptTouchEvent records
 * the start on ACTION_DOWN and takes over once the finger passes touchSlop. From then on,
 * onTouchEvent moves the head by its left and top margins and reports each step to the
 * DragListeners. The static dragOwner holds the hashCode of the head that took the touch, so other
 * heads swallow events until UP, CANCEL or a fling clears it. A fling aimed at closePoint animates
 * the head there.
 */
package com.bratetor.tool.taidong.view;

import android.content.Context;
import android.graphics.Point;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetor.R;
import com.bratetor.tool.taidong.TaidongFloatManager;

import java.util.HashSet;
import java.util.Set;

public class TaidongHeadFrameLayout extends FrameLayout implements GestureDetector.OnGestureListener {
    public ImageView getIconView() {
        return iconView;
    }

    public TextView getLabelView() {
        return labelView;
    }

    /**
     * Null listeners are ignored; the HashSet keeps each listener once, and notification order is
     * not defined.
     */
    public void addDragListener(DragListener dragListener){
        if(dragListener != null) {
            listeners.add(dragListener);
        }
    }
    public void removeDragListener(DragListener dragListener){
        listeners.remove(dragListener);
    }
    protected static final int MODE_NONE = 0;
    protected static final int MODE_DRAG = 1;
    protected static final int MODE_FLING = 2;
    protected GestureDetector gestureDetector;


    protected double angleTolerance;
    protected Point closePoint;
    protected boolean inCloseArea;
    public void setIsInCloseArea(boolean val) {
        inCloseArea = val;
    }
    public boolean isInCloseArea() {
        return inCloseArea;
    }

    protected ImageView iconView;
    protected TextView labelView;

    public TaidongHeadFrameLayout(Context context) {
        super(context);
        init(context);
    }

    public TaidongHeadFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TaidongHeadFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    protected float startLeft;
    protected float startTop;
    protected float startRawX;
    protected float startRawY;
    protected int touchStartX;
    protected int touchStartY;
    /**
     * Shared by all instances; 0 means no head owns the current touch.
     */
    public static int dragOwner = 0;

    protected OnHeadClickListener headClickListener;
    /**
     * Padding in pixels applied on all sides while a finger is down.
     */
    protected int dragPadding = 10;
    protected boolean dragging = false;
    protected int touchSlop = 5;
    protected boolean dragDisabled = false;
    /**
     * Notified with ACTION_DOWN when a drag starts, ACTION_MOVE per step and ACTION_UP when it
     * ends.
     */
    protected Set<DragListener> listeners = new HashSet<DragListener>();

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean ret = true;
        // A touch owned by another head is intercepted here and then consumed without effect in
        // onTouchEvent.
        if(dragOwner != 0 && dragOwner != hashCode()){
            return ret;
        }
        final int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragOwner = 0;
                endDrag(event);
                resetPadding();
                break;
            case MotionEvent.ACTION_DOWN:
                dragOwner = hashCode();
                startLeft = getLeft();
                startTop = getTop();
                startRawX = event.getRawX();
                startRawY = event.getRawY();

                // newX equals startLeft since the raw offset is zero, so touchStartX/Y and
                // lastPosition hold the head's left and top at touch down.
                int newX = (int) (startLeft + (event.getRawX() - startRawX));
                int newY = (int) (startTop + (event.getRawY() - startRawY));
                touchStartX = newX;
                touchStartY = newY;
                lastPosition.x = newX;
                lastPosition.y = newY;
                applyDragPadding();
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(event);
                break;
        }
        // Intercepting only once dragging lets taps reach the overlay's click listener; with
        // dragDisabled nothing is intercepted.
        ret = dragging;
        if(dragDisabled){
            ret = false;
        }
        return ret;
    }

    protected void resetPadding() {
        setPadding(0, 0, 0, 0);
    }

    protected void applyDragPadding() {
        setPadding(dragPadding, dragPadding, dragPadding, dragPadding);
    }

    /**
     * True only while drag padding is applied and dragPadding is positive.
     */
    protected boolean hasDragPadding() {
        return getPaddingLeft() > 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(dragOwner != 0 && dragOwner != hashCode()){
            return true;
        }
        if (!dragging) {
            return super.onTouchEvent(event);
        }

        // A consumed fling skips the switch; the drag then ends from FrameClosePointRunnable.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                dragOwner = 0;
                endDrag(event);
                resetPadding();
                break;
            case MotionEvent.ACTION_DOWN:
                dragOwner = hashCode();
                startLeft = getLeft();
                startTop = getTop();
                startRawX = event.getRawX();
                startRawY = event.getRawY();
                checkDragStart(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Finger offset is applied to the start margins: startLeft 40, startRawX 300,
                    // rawX 350 gives newX 90.
                    int newX = (int) (startLeft + (event.getRawX() - startRawX));
                    int newY = (int) (startTop + (event.getRawY() - startRawY));
                    // relativeLayout must match the parent's params type or the cast fails;
                    // lastPosition keeps the previous margins as the origin aimsAtClosePoint uses.
                    if (relativeLayout) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
                        lastPosition.x = params.leftMargin;
                        lastPosition.y = params.topMargin;
                        params.setMargins(newX, newY, 0, 0);
                        this.setLayoutParams(params);
                    } else {
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
                        lastPosition.x = params.leftMargin;
                        lastPosition.y = params.topMargin;
                        params.setMargins(newX, newY, 0, 0);
                        this.setLayoutParams(params);
                    }

                    for(DragListener listener : listeners){
                        listener.onDragEvent(this,event, MotionEvent.ACTION_MOVE);
                    }
                }
                break;
        }

        return true;
    }
    protected void init(Context context) {
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(context));
        touchSlop = 20;

        // overlayView is added first and the inflated layout then goes to index 0, so the overlay
        // ends up drawn on top and receives clicks.
        overlayView = new View(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        overlayView.setLayoutParams(params);
        overlayView.setOnClickListener(new HeadClickForwarder(this));
        addView(overlayView, 0);

        View view = View.inflate(context, R.layout.taidong_head_layout_simple, null);
        iconView = (ImageView)view.findViewById(R.id.taidong_head_icon);
        labelView = (TextView) view.findViewById(R.id.taidong_head_label);
        addView(view, 0);
        gestureDetector = new GestureDetector(context, this);
        // Set from TaidongFloatManager.isBlacklistedDevice(); picks RelativeLayout or FrameLayout
        // params for margin moves.
        relativeLayout = TaidongFloatManager.isBlacklistedDevice();
        // Tolerance in degrees used by aimsAtClosePoint.
        angleTolerance = 15d;
    }


    protected boolean relativeLayout = false;

    /**
     * With touchSlop 20, a 25 px move from the down position starts a drag and smaller moves do
     * nothing; disabled drags never start.
     */
    protected void checkDragStart(MotionEvent event) {
        int newX = (int) (startLeft + (event.getRawX() - startRawX));
        int newY = (int) (startTop + (event.getRawY() - startRawY));
        if ((Math.abs(touchStartX - newX) > touchSlop || Math.abs(touchStartY - newY) > touchSlop)
                && !dragDisabled) {
            startDrag(event);
        }
    }

    /**
     * Listeners get ACTION_DOWN before dragging is set.
     */
    protected void startDrag(MotionEvent event) {
        for(DragListener listener : listeners){
            listener.onDragEvent(TaidongHeadFrameLayout.this,event, MotionEvent.ACTION_DOWN);
        }
        dragging = true;
    }

    /**
     * ACTION_UP reaches listeners only if a drag was active; dragging is cleared either way, so
     * repeated calls send no further UP.
     */
    protected void endDrag(MotionEvent event) {
        if(dragging){
            for(DragListener listener : listeners){
                listener.onDragEvent(TaidongHeadFrameLayout.this,event, MotionEvent.ACTION_UP);
            }
        }
        dragging = false;
    }

    public boolean isDragging() {
        return dragging;
    }

    public void setDisableDrag(boolean disable) {
        dragDisabled = disable;
    }

    /**
     * Also makes this layout clickable; setOnClickListener(OnHeadClickListener) below only stores
     * the listener.
     */
    public void setOnHeadClickListener(OnHeadClickListener l) {
        if (!isClickable()) {
            setClickable(true);
        }
        headClickListener = l;
    }

    public void setOnClickListener(OnHeadClickListener l) {
        headClickListener = l;
    }

    public boolean isFocusSet(){
        return focusSet;
    }
    private boolean focusSet = false;

    public void setFocus(boolean isFocus){
        focusSet = isFocus;
    }

    public void setUserId(String userId){
        this.userId = userId;
    }

    public String getUserId(){
        return this.userId;
    }
    private String userId;
    protected View overlayView;
    protected Point lastPosition = new Point(0, 0);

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
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Ownership is released on any fling, even when the close point is not targeted.
        dragOwner = 0;
        if (closePoint == null) {
            return false;
        }

        if (aimsAtClosePoint(e2)) {
            // The animation moves this view by margins; the drag ends 50 ms after it finishes.
            startAnimation(new FrameClosePointAnimation(this, this, closePoint.y, closePoint.x, e2));
            return true;
        }
        return false;
    }

    /**
     * Compares the direction of the last step with the direction from lastPosition to the close
     * point, using atan2 in degrees; the difference wraps around ±180.
     */
    protected boolean aimsAtClosePoint(MotionEvent e2) {
        int newX = (int) (startLeft + (e2.getRawX() - startRawX));
        int newY = (int) (startTop + (e2.getRawY() - startRawY));

        // For example, with lastPosition (0, 0) a step to (10, 10) is 45° and a close point at
        // (100, 90) is about 42°, so the 3° difference is under the 15° tolerance. Wrapping: 170°
        // against -175° gives min(345, 15) = 15, which is not under 15.
        double destDY = newY - lastPosition.y;
        double destDX = newX - lastPosition.x;
        double closeDY = closePoint.y - lastPosition.y;
        double closeDX = closePoint.x - lastPosition.x;
        double destAngle = Math.toDegrees(Math.atan2(destDY, destDX));
        double closeAngle = Math.toDegrees(Math.atan2(closeDY, closeDX));

        double angleDiff = Math.abs(destAngle - closeAngle);
        angleDiff = Math.min(angleDiff, 360d - angleDiff);
        return angleDiff < angleTolerance;
    }

    /**
     * null disables close-point flings; the given Point object is stored as passed.
     */
    public void setClosePoint(Point target) {
        this.closePoint = target;
    }
}
