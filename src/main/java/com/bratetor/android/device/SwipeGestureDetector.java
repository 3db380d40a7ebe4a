/*
 * A GestureDetector wired to a SwipeGestureListener, so qualifying flings reach the given
 * SwipeListener's four direction callbacks.
 */
package com.bratetor.android.device;

import android.content.Context;
import android.view.GestureDetector;

public class SwipeGestureDetector extends GestureDetector {

    public SwipeGestureDetector(SwipeListener listener) {
        super(new SwipeGestureListener(listener));
    }

    public SwipeGestureDetector(Context context, SwipeListener listener) {
        super(context, new SwipeGestureListener(listener));
    }

}
