/*
 * An ExpandableListView that paints a separate header view pinned over its top edge and rebinds it
 * for the first visible row as the list scrolls. It registers itself as its own scroll listener
 * and forwards each event to any listener given through setOnScrollListener. The adapter must also
 * implement ExpandableViewTypeProvider, which reports whether the header is hidden, fixed at the
 * top, or being pushed up, and binds group data into the header. The header is measured and laid
 * out here but is never added as a child, so dispatchDraw paints it by hand and the touch methods
 * detect taps on it manually.
 */
package com.bratetor.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {
    private View pinnedHeaderView;
    private ExpandableViewTypeProvider adapter;
    private boolean headerVisible;
    private View.OnClickListener pinnedHeaderClickListener;

    private AbsListView.OnScrollListener scrollListener;

    /**
     * The last item type seen by onLayout. It starts at -1 so the first layout always refreshes
     * the header.
     */
    private int pinnedPosition = -1;

    private int headerWidth;
    private int headerHeight;
    /**
     * Pixels of movement allowed between down and up for the gesture to still count as a tap.
     */
    private static final float clickSlop = 20f;

    public PinnedHeaderExpandableListView(Context context) {
        super(context);
        init();
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Calls super because this class's own setOnScrollListener override only stores the
        // listener.
        super.setOnScrollListener(this);
    }

    public void setPinnedHeaderView(View pinnedHeaderView) {
        this.pinnedHeaderView = pinnedHeaderView;
        if (pinnedHeaderView != null) {
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    public void setOnPinnedHeaderClickListener(View.OnClickListener listener) {
        this.pinnedHeaderClickListener = listener;
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        // Stores the listener instead of replacing this view's own, so header updates keep
        // running.
        this.scrollListener = listener;
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // Throws ClassCastException if the adapter lacks the interface. A null adapter passes the
        // cast and leaves header updates skipped.
        this.adapter = (ExpandableViewTypeProvider) adapter;
    }

    @Override
    public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The flat first visible position is turned into a packed position. Its child index is -1
        // when that row is a group header.
        long flatPos = getExpandableListPosition(getFirstVisiblePosition());
        int groupPos = ExpandableListView.getPackedPositionGroup(flatPos);
        int childPos = ExpandableListView.getPackedPositionChild(flatPos);
        updatePinnedHeader(groupPos, childPos);
        if (scrollListener != null) {
            scrollListener.onScroll(listView, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView listView, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(listView, scrollState);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (pinnedHeaderView != null) {
            // The header is not a child, so the framework never measures it; it is measured here
            // with the list's own specs.
            measureChild(pinnedHeaderView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = pinnedHeaderView.getMeasuredWidth();
            headerHeight = pinnedHeaderView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        long flatPos = getExpandableListPosition(getFirstVisiblePosition());
        int groupPosition = ExpandableListView.getPackedPositionGroup(flatPos);
        int childPosition = ExpandableListView.getPackedPositionChild(flatPos);
        if (pinnedHeaderView != null && adapter != null) {
            int pos = adapter.getItemType(groupPosition, childPosition);
            // The header is laid out again only when the item type changes. Scrolling updates come
            // through onScroll instead.
            if (pinnedPosition != pos) {
                pinnedPosition = pos;
                pinnedHeaderView.layout(0, 0, headerWidth, headerHeight);
                updatePinnedHeader(groupPosition, childPosition);
            }
        }
    }

    public void updatePinnedHeader(int groupPosition, int childPosition) {
        if (pinnedHeaderView == null || adapter == null) {
            return;
        }
        int pos = adapter.getItemType(groupPosition, childPosition);
        // Any other type value leaves headerVisible as it was.
        switch (pos) {
            // header hidden
            case 0:
                headerVisible = false;
                break;

            // header shown at the top
            case 1:
                adapter.bindGroupView(pinnedHeaderView, groupPosition, childPosition);
                if (pinnedHeaderView.getTop() != 0) {
                    pinnedHeaderView.layout(0, 0, headerWidth, headerHeight);
                }
                headerVisible = true;
                break;

            // header pushed up by the first visible item
            case 2:
                int top;
                // The first visible row's bottom edge shows how much room is left before the next
                // row.
                View firstChild = getChildAt(0);
                if (firstChild != null) {
                    top = firstChild.getBottom();
                } else {
                    // With no rows on screen, the header keeps its previous state.
                    return;
                }
                int height = pinnedHeaderView.getHeight();
                int y = 0;
                // Example: header height 50 and first row bottom 30 give y = -20, lifting the
                // header so its bottom meets that row's bottom. When top >= height, y stays 0.
                if (top < height) {
                    y = top - height;
                }
                adapter.bindGroupView(pinnedHeaderView, groupPosition, childPosition);
                if (pinnedHeaderView.getTop() != y) {
                    pinnedHeaderView.layout(0, y, headerWidth, headerHeight + y);
                }
                headerVisible = true;
                break;

        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible) {
            // Painted after the list contents so it covers the rows beneath it.
            drawChild(canvas, pinnedHeaderView, getDrawingTime());
        }
    }

    // touch-down position, used to detect clicks on the pinned header
    private float downX;
    private float downY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (headerVisible) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    // A down outside the header falls through to normal handling. A down inside it
                    // returns true, which claims the gesture so the up reaches onTouchEvent.
                    if (downX > headerWidth || downY > headerHeight) {
                        break;
                    }
                    return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (headerVisible) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_UP:
                    float curX = ev.getX();
                    float curY = ev.getY();
                    float diffX = Math.abs(curX - downX);
                    float diffY = Math.abs(curY - downY);
                    // Example: down at (10,10) and up at (25,12) move 15 and 2 pixels, both within
                    // the 20 slop, so this counts as a click if the up is inside the header
                    // bounds.
                    if (curX > headerWidth || curY > headerHeight || diffX > clickSlop || diffY > clickSlop) {
                        break;
                    }
                    if (pinnedHeaderClickListener != null) {
                        pinnedHeaderClickListener.onClick(pinnedHeaderView);
                    }
                    // The up is consumed even when no click listener is set.
                    return true;
            }
        }
        return super.onTouchEvent(ev);
    }
}
