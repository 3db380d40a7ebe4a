/*
 * Extends the list divider to grids. Each cell reserves size pixels on its right, its bottom or
 * both, as the DividerStyle says, and onDraw paints those strips. A null style falls back to ALL.
 */
package android.feiben.view.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Lines of the given colour and size below and/or right of every cell of a grid, as the style
 * says.
 */
public class GridDecoration extends DividerDecoration {

    final DividerStyle style;

    GridDecoration(int color, int size, DividerStyle style) {
        super(color, size);
        // Null becomes ALL, the same value the builder uses by default.
        this.style = style == null ? DividerStyle.ALL : style;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example: style HORIZONTAL with size 2 gives the offsets (0, 0, 0, 2).
        outRect.set(0, 0, style.drawsVertical() ? size : 0, style.drawsHorizontal() ? size : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (style.drawsHorizontal()) {
                // The bottom line runs size pixels past the right edge, so it also covers the
                // corner where it meets the same cell's vertical line.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + size, child.getBottom() + size, paint);
            }
            if (style.drawsVertical()) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}
