/*
 * Shows every adapter item as a child view in a single row, laid out left to right by measured
 * width, and scrolls by moving the view's own horizontal scroll offset. A DataSetObserver or
 * setAdapter sets dataChanged, and populate, run from onMeasure and onLayout, rebuilds the
 * children once and clears the flag. A GestureDetector turns drags into clamped scrollTo calls,
 * flings into a Scroller animation advanced in computeScroll, and taps into performItemClick,
 * while the pressed child is highlighted by the selector drawable. A stored selection is reapplied
 * by finishLayout after each layout.
 */
package com.bratetor.android.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * 横向列表：适配器的各项从左到右排成一行，手指拖动或快速滑动来滚动，点击某项时回调
 * OnItemClickListener。
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    ListAdapter adapter;
    /**
     * Set whenever the adapter or its data changes; while true, populate rebuilds the children and
     * setSelection waits for the next layout.
     */
    boolean dataChanged;
    /**
     * Item count taken at the last rebuild; it equals the child count once populate has run.
     */
    int itemCount;
    /** 第一个子视图对应的位置；所有项都有子视图，所以总是 0 */
    int firstPosition;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Only marks the data stale and asks for a new layout; children are rebuilt in the
            // next measure or layout pass, not here.
            dataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            // Invalidated data is handled exactly like changed data.
            onChanged();
        }
    };

    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private Drawable selector;
    private View pressedChild;
    private int selectedPosition = INVALID_POSITION;

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureListener());
        setWillNotDraw(false);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter newAdapter) {
        if (adapter != null) {
            // The old adapter is unregistered so its later changes no longer trigger layouts of
            // this view.
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Removing all children before the rebuild keeps the old adapter's views from being passed
        // to the new adapter as convertView.
        removeAllViewsInLayout();
        scrollTo(0, 0);
        dataChanged = true;
        requestLayout();
    }

    @Override
    public int getCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    public View getSelectedView() {
        // The selected position may exceed the children; getChildAt then gives null, as it does
        // with no adapter.
        return selectedPosition == INVALID_POSITION ? null : getChildAt(selectedPosition - firstPosition);
    }

    /**
     * 滚动到让 position 处的项靠左显示（不超出最右端）
     */
    @Override
    public void setSelection(int position) {
        // The position is stored before any early return, so finishLayout can apply it after the
        // pending layout.
        selectedPosition = position;
        // While the data is changed a layout is pending, and its finishLayout applies the selection.
        if (dataChanged) {
            return;
        }
        if (getChildCount() == 0) {
            // With no children yet there is nothing to scroll to, so the work is posted to run
            // later through a LayoutRunnable.
            post(new LayoutRunnable(this));
            return;
        }
        // The position is clamped to the existing children: 10 with four children selects the last
        // one, and -3 selects the first.
        View child = getChildAt(Math.min(Math.max(position, 0), getChildCount() - 1) - firstPosition);
        if (child != null) {
            scroller.forceFinished(true);
            // The target is the child's left edge, capped by the maximum scroll, so the last items
            // end flush with the right edge instead of at the left.
            scrollTo(clampScroll(child.getLeft()), 0);
        }
    }

    public void setSelector(Drawable selector) {
        this.selector = selector;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = 0;
        // With an exact height the platform's measured size stands; otherwise the height is the
        // tallest child plus the vertical padding.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // The children must exist to be measured, so the rebuild can happen here, before
            // onLayout.
            populate();
            for (int i = 0; i < getChildCount(); i++) {
                measureItem(getChildAt(i));
                height = Math.max(height, getChildAt(i).getMeasuredHeight());
            }
            setMeasuredDimension(getMeasuredWidth(), height + getPaddingTop() + getPaddingBottom());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        layoutChildren();
        finishLayout();
    }

    /**
     * 数据变了时按适配器重新取各项视图（旧视图作为 convertView 复用），再从左到右排好
     */
    void layoutChildren() {
        populate();
        int x = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureItem(child);
            // Children sit side by side with no gaps: with left padding 8 and widths 100 and 150
            // they span 8..108 and 108..258.
            child.layout(x, top, x + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    private void populate() {
        if (adapter == null) {
            removeAllViewsInLayout();
            itemCount = 0;
            return;
        }
        // When the data is unchanged the existing children are kept, so the calls from onMeasure
        // and onLayout rebuild only once per change.
        if (dataChanged) {
            itemCount = adapter.getCount();
            for (int i = 0; i < itemCount; i++) {
                View old = i < getChildCount() ? getChildAt(i) : null;
                // An old child is offered for reuse only when its recorded view type matches the
                // item's type; otherwise the adapter gets null and must inflate.
                View convert = old != null && ((LayoutParams) old.getLayoutParams()).viewType == adapter.getItemViewType(i) ? old : null;
                View child = adapter.getView(i, convert, this);
                // If the adapter returned the offered view it stays in place; a different view
                // replaces the old one at the same index.
                if (child != old) {
                    if (old != null) {
                        removeViewInLayout(old);
                    }
                    ViewGroup.LayoutParams lp = child.getLayoutParams();
                    // Every child ends with this class's LayoutParams, because the view type is
                    // stored there; foreign params keep only their width and height.
                    addViewInLayout(child, i, lp instanceof LayoutParams ? lp : lp != null ? new LayoutParams(lp.width, lp.height) : generateDefaultLayoutParams(), true);
                }
                ((LayoutParams) child.getLayoutParams()).viewType = adapter.getItemViewType(i);
            }
            // Children beyond the new item count are removed from the end, e.g. seven children
            // drop to four after the adapter shrinks.
            while (getChildCount() > itemCount) {
                removeViewInLayout(getChildAt(getChildCount() - 1));
            }
            dataChanged = false;
        }
    }

    void finishLayout() {
        // While a selection is set, every layout scrolls back to the selected item; otherwise the
        // current offset is only clamped to the new content width.
        if (selectedPosition != INVALID_POSITION && getChildCount() > 0) {
            setSelection(selectedPosition);
        } else {
            scrollTo(clampScroll(getScrollX()), 0);
        }
        invalidate();
    }

    private void measureItem(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        // A positive layout width is used exactly; WRAP_CONTENT and MATCH_PARENT are both measured
        // unconstrained, so a child takes its natural width.
        int widthSpec = lp != null && lp.width > 0
                ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int available = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // A non-positive layout height, including the default MATCH_PARENT, is capped by the
        // content height; before a height is known the child is measured unconstrained.
        int heightSpec = lp != null && lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : available > 0 ? MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(widthSpec, heightSpec);
    }

    private int getMaxScroll() {
        if (getChildCount() == 0) {
            return 0;
        }
        // The content ends at the last child's right edge plus right padding: with that edge at
        // 900 and a width of 400 the maximum scroll is 500; narrower content gives 0.
        int contentRight = getChildAt(getChildCount() - 1).getRight() + getPaddingRight();
        return Math.max(0, contentRight - getWidth());
    }

    private int clampScroll(int x) {
        return Math.max(0, Math.min(x, getMaxScroll()));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Down events are never intercepted, so children still get taps; the stream is taken over
        // only once the detector reports a scroll on a move.
        return gestureDetector.onTouchEvent(ev) && ev.getAction() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        // The pressed highlight lasts only while a finger is down.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            pressedChild = null;
            invalidate();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        // Each frame of a fling advances the Scroller and clamps its position; postInvalidate
        // keeps frames coming until the animation ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(clampScroll(scroller.getCurrX()), 0);
            postInvalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The selector is drawn before the children, so it shows behind the pressed item.
        if (selector != null && pressedChild != null) {
            selector.setBounds(pressedChild.getLeft(), pressedChild.getTop(), pressedChild.getRight(), pressedChild.getBottom());
            selector.draw(canvas);
        }
        super.dispatchDraw(canvas);
    }

    private View childAt(float x, float y) {
        // Touch coordinates are in view space while child bounds are in content space, so the
        // horizontal scroll is added; y needs no shift because the view never scrolls vertically.
        int contentX = (int) x + getScrollX();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (contentX >= child.getLeft() && contentX < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // A new touch stops any running fling.
            scroller.forceFinished(true);
            pressedChild = childAt(e.getX(), e.getY());
            invalidate();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // A drag cancels the pressed highlight; distanceX is positive when the finger moves
            // left, which moves the content left.
            pressedChild = null;
            scrollTo(clampScroll(getScrollX() + (int) distanceX), 0);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Velocity is negated because a finger moving right must lower the scroll offset; the
            // fling is bounded to 0..getMaxScroll().
            scroller.fling(getScrollX(), 0, (int) -velocityX, 0, 0, getMaxScroll(), 0, 0);
            invalidate();
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View child = childAt(e.getX(), e.getY());
            if (child != null && adapter != null) {
                // firstPosition is 0, so the position is the child's index.
                int position = firstPosition + indexOfChild(child);
                playSoundEffect(android.view.SoundEffectConstants.CLICK);
                performItemClick(child, position, adapter.getItemId(position));
            }
            return true;
        }
    }

    @Override
    protected void removeDetachedView(View child, boolean animate) {
        super.removeDetachedView(child, animate);
    }

    @Override
    protected int getWindowAttachCount() {
        return super.getWindowAttachCount();
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Default params wrap the width and match the height, which measureItem turns into natural
        // width and a height capped by the content area.
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Params of any other class fail this check, so views added with them have their params
        // converted through generateLayoutParams.
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p.width, p.height);
    }

    /**
     * 子视图的布局参数：视图类型和它被回收时所在的位置
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        /**
         * View type of the item the child was last bound to; populate compares it to decide
         * whether the child can be reused.
         */
        int viewType;
        int scrappedFromPosition;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
