// Stand-in for MPAndroidChart (com.github.mikephil.charting): one point, a value at an x index.
package com.github.mikephil.charting.data;

/**
 * A value placed at the x label of the same index.
 */
public class Entry {

    private final float val;
    private final int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }
}
