package com.bratetor.android.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Lets FBScrollView take a touch only while it moves more vertically than horizontally, so
 * horizontal swipes reach the children.
 */
class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

    final FBScrollView scrollView;

    ScrollGestureListener(FBScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return Math.abs(distanceY) > Math.abs(distanceX);
    }
}
