package android.feiben.view.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Keeps the given spacing right of and below every cell and draws a line of the given colour and
 * size in the middle of the gaps the style selects.
 */
public class SpacingDecoration extends GridDecoration {

    final int horizontalSpacing;
    final int verticalSpacing;

    SpacingDecoration(int color, int size, DividerStyle style, int horizontalSpacing, int verticalSpacing) {
        super(color, size, style);
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, horizontalSpacing, verticalSpacing);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (style.drawsHorizontal()) {
                int top = child.getBottom() + (verticalSpacing - size) / 2;
                c.drawRect(child.getLeft(), top, child.getRight(), top + size, paint);
            }
            if (style.drawsVertical()) {
                int left = child.getRight() + (horizontalSpacing - size) / 2;
                c.drawRect(left, child.getTop(), left + size, child.getBottom(), paint);
            }
        }
    }
}
