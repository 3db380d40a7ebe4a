package com.bratetor.android.easyrecyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bratetor.android.easyrecyclerview.adapter.HeaderFooterAdapter;

/**
 * A horizontal line of the given colour and width below every data row of a vertical list.
 */
public class LinearDividerDecoration extends RecyclerView.ItemDecoration {

    protected final Paint paint = new Paint();
    protected final int width;
    protected final DividerCallback callback;

    LinearDividerDecoration(int color, int width, DividerCallback callback) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        this.width = width;
        this.callback = callback;
    }

    /**
     * Data rows only: the list's own header, state and footer rows get no divider.
     */
    protected boolean hasDivider(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter instanceof HeaderFooterAdapter) {
            if (adapter.getItemViewType(position) < HeaderFooterAdapter.TYPE_OFFSET) {
                return false;
            }
            position -= ((HeaderFooterAdapter) adapter).getHeaderCount();
        }
        return callback == null || callback.hasDivider(position);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(parent, view) ? width : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(parent, child)) {
                int top = child.getBottom();
                c.drawRect(child.getLeft(), top, child.getRight(), top + width, paint);
            }
        }
    }
}
