/*
 * A chained builder for SpacingDecoration. Setters store values and return the builder, and build
 * passes all five values to a new decoration. The Context argument is not used.
 */
package android.feiben.view.decoration;

import android.content.Context;
import android.graphics.Color;

/**
 * Builds a SpacingDecoration; no spacing and 1 px light grey lines unless set otherwise.
 */
public class SpacingBuilder {

    int color = Color.LTGRAY;
    int size = 1;
    DividerStyle style = DividerStyle.ALL;
    /**
     * The gap in pixels to the right of each cell. With the default 0, getItemOffsets reserves no
     * space there.
     */
    int horizontalSpacing;
    /**
     * The gap below each cell. With the default spacing of 0 and size 1, the line's offset is (0 -
     * 1) / 2, which is 0 in integer division, so the line starts right at the cell's edge.
     */
    int verticalSpacing;

    public SpacingBuilder(Context context) {
    }

    public SpacingBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    public SpacingBuilder setSize(int size) {
        this.size = size;
        return this;
    }

    public SpacingBuilder setStyle(DividerStyle style) {
        this.style = style;
        return this;
    }

    public SpacingBuilder setHorizontalSpacing(int spacing) {
        this.horizontalSpacing = spacing;
        return this;
    }

    public SpacingBuilder setVerticalSpacing(int spacing) {
        this.verticalSpacing = spacing;
        return this;
    }

    public SpacingDecoration build() {
        return new SpacingDecoration(color, size, style, horizontalSpacing, verticalSpacing);
    }
}
