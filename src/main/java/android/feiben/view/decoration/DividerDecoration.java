/*
 * An item decoration for vertical lists. It reserves size pixels under each item and paints a
 * filled rectangle of the chosen colour in that space. GridDecoration and SpacingDecoration reuse
 * the paint and size fields.
 */
package android.feiben.view.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A line of the given colour and size below every item of a vertical list.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    final Paint paint = new Paint();
    final int size;

    /**
     * Package-private, so code outside this package gets instances through the builders.
     */
    DividerDecoration(int color, int size) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        this.size = size;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom gets space, so the last item also has a line below it.
        outRect.set(0, 0, 0, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The line fills the gap reserved in getItemOffsets, from the child's left edge to its
            // right edge.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
        }
    }
}
