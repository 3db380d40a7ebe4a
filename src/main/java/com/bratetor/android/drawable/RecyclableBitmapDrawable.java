/*
 * Wraps a Bitmap in a BitmapDrawable that can report and release its bitmap's memory. draw logs
 * and swallows any exception thrown while drawing, so a failing bitmap does not crash the draw
 * pass. isRecycled, recycle and getByteCount each treat a missing bitmap as already released.
 */
package com.bratetor.android.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

import com.misalia.android.logger.Logger;

public class RecyclableBitmapDrawable extends BitmapDrawable {

    public RecyclableBitmapDrawable(Bitmap bitmap) {
        super(bitmap);
    }

    @Override
    public void draw(Canvas canvas) {
        try {
            super.draw(canvas);
        } catch (Exception e) {
            Logger.e(e, null);
        }
    }

    public boolean isRecycled() {
        boolean isRecycled = true;
        final Bitmap bitmap = getBitmap();
        // A null bitmap counts as recycled.
        if (bitmap == null) {
            isRecycled = true;
        } else {
            isRecycled = bitmap.isRecycled();
        }
        return isRecycled;
    }

    /**
     * Returns true only when this call actually recycled the bitmap; calling it again returns
     * false.
     */
    public boolean recycle() {
        boolean recycled = false;
        final Bitmap bitmap = getBitmap();
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            recycled = true;
        }
        return recycled;
    }

    public int getByteCount() {
        int byteCount = 0;

        final Bitmap bitmap = getBitmap();
        if (bitmap != null && !bitmap.isRecycled()) {
            // Size is row bytes times height, e.g. 100 rows of 400 bytes gives 40000; it is 0 once
            // the bitmap is gone.
            byteCount = bitmap.getRowBytes() * bitmap.getHeight();
        }

        return byteCount;
    }
}
