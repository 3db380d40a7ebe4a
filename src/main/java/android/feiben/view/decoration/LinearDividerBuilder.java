/*
 * A chained builder for DividerDecoration. The Context argument is not used, and each build call
 * returns a new decoration with the stored colour and size.
 */
package android.feiben.view.decoration;

import android.content.Context;
import android.graphics.Color;

/**
 * Builds a DividerDecoration; a 1 px light grey line unless set otherwise.
 */
public class LinearDividerBuilder {

    int color = Color.LTGRAY;
    int size = 1;

    public LinearDividerBuilder(Context context) {
    }

    public LinearDividerBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    /**
     * The size is used as pixels as given and is not scaled here.
     */
    public LinearDividerBuilder setSize(int size) {
        this.size = size;
        return this;
    }

    public DividerDecoration build() {
        return new DividerDecoration(color, size);
    }
}
