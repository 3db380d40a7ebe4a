/*
 * A chained builder: each setter stores a value and returns the builder, and build passes the
 * values to a new GridDecoration. The Context argument is not used.
 */
package android.feiben.view.decoration;

import android.content.Context;
import android.graphics.Color;

/**
 * Builds a GridDecoration; 1 px light grey lines on both sides unless set otherwise.
 */
public class GridDividerBuilder {

    int color = Color.LTGRAY;
    int size = 1;
    DividerStyle style = DividerStyle.ALL;

    public GridDividerBuilder(Context context) {
    }

    public GridDividerBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    public GridDividerBuilder setSize(int size) {
        this.size = size;
        return this;
    }

    public GridDividerBuilder setStyle(DividerStyle style) {
        // Null is accepted here, and GridDecoration turns it into ALL.
        this.style = style;
        return this;
    }

    public GridDecoration build() {
        // Each call creates a new decoration, so one builder can produce several with different
        // settings.
        return new GridDecoration(color, size, style);
    }
}
