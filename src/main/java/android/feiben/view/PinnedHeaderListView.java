/*
 * A ListView that draws one extra header view over its top edge, outside its normal children. The
 * header is measured in onMeasure and placed at the top in onLayout. Each configureHeaderView call
 * asks the adapter for a state at a position. Gone hides the header, visible fills it in and keeps
 * it at y 0, and pushed-up slides it up by how far the first child's bottom has moved above the
 * header's height. dispatchDraw paints the header after the rows so it covers them. All of this
 * works only when the adapter implements PinnedHeaderAdapter, which setAdapter checks.
 */
package android.feiben.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that keeps the header of the current section pinned at its top. The adapter says
 * per position whether the header shows, and fills it in; when the next section comes up, its
 * header pushes the pinned one out. The adapter (an OnScrollListener of the list) calls
 * configureHeaderView(firstVisibleItem) as the list scrolls.
 */
public class PinnedHeaderListView extends ListView {

    /**
     * Implemented by the adapter of a PinnedHeaderListView.
     */
    public interface PinnedHeaderAdapter {

        /**
         * These are the states returned by getPinnedHeaderState. Any value other than the visible
         * and pushed-up states hides the header, as the default branch shows.
         */
        int PINNED_HEADER_GONE = 0;
        int PINNED_HEADER_VISIBLE = 1;
        int PINNED_HEADER_PUSHED_UP = 2;

        int getPinnedHeaderState(int position);

        /**
         * Called before each placement of the header, so the adapter can fill in the header view
         * for this position.
         */
        void configurePinnedHeader(View header, int position);
    }

    /**
     * The header is never added as a child; this class measures, lays out and draws it by hand.
     */
    private View headerView;
    /**
     * Read by dispatchDraw and set only by configureHeaderView.
     */
    private boolean headerVisible;
    private int headerWidth;
    private int headerHeight;
    private PinnedHeaderAdapter pinnedAdapter;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPinnedHeaderView(View view) {
        headerView = view;
        if (headerView != null) {
            // Fading edges are set to zero length whenever a header is given. Clearing the header
            // later does not restore them.
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // A plain adapter leaves pinnedAdapter null. configureHeaderView then returns at once, so
        // no header is drawn.
        pinnedAdapter = adapter instanceof PinnedHeaderAdapter ? (PinnedHeaderAdapter) adapter : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // The header is measured with the list's own specs, so it may be as wide as the list.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (headerView != null) {
            // The header is put back at the top before the state is applied, and
            // configureHeaderView may then move it up.
            headerView.layout(0, 0, headerWidth, headerHeight);
            // Layout passes recompute the state too, so the header is right even before the first
            // scroll callback.
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    public void configureHeaderView(int position) {
        if (headerView == null || pinnedAdapter == null) {
            return;
        }
        switch (pinnedAdapter.getPinnedHeaderState(position)) {
            case PinnedHeaderAdapter.PINNED_HEADER_VISIBLE:
                pinnedAdapter.configurePinnedHeader(headerView, position);
                // The header is laid out again only if a pushed-up state had moved it, which
                // avoids a layout call on every scroll.
                if (headerView.getTop() != 0) {
                    headerView.layout(0, 0, headerWidth, headerHeight);
                }
                headerVisible = true;
                break;
            case PinnedHeaderAdapter.PINNED_HEADER_PUSHED_UP:
                View firstChild = getChildAt(0);
                int y = 0;
                // Example: with a header 40 px tall and the first child's bottom at 25 px, y is
                // -15. The header's lower edge then meets the row's bottom and its top 15 px are
                // off screen. While the first child still reaches 40 px or more, y stays 0.
                if (firstChild != null && firstChild.getBottom() < headerHeight) {
                    y = firstChild.getBottom() - headerHeight;
                }
                pinnedAdapter.configurePinnedHeader(headerView, position);
                if (headerView.getTop() != y) {
                    headerView.layout(0, y, headerWidth, headerHeight + y);
                }
                headerVisible = true;
                break;
            default:
                headerVisible = false;
                break;
        }
        // Invalidated in every case, so a hidden header disappears and a moved one is redrawn.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible) {
            // Drawn last, over the rows, with the list's drawing time.
            drawChild(canvas, headerView, getDrawingTime());
        }
    }
}
