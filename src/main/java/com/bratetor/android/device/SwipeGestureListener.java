/*
 * Turns GestureDetector fling events into one of four swipe callbacks on a SwipeListener. onFling
 * picks the axis with the larger velocity magnitude and checks the travel and speed thresholds on
 * that axis only. It returns the listener's result, or false when no swipe qualifies or the
 * listener is null.
 */
package com.bratetor.android.device;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.misalia.android.logger.Logger;

class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * Thresholds are in pixels and pixels per second, and a fling must exceed each one strictly.
     */
    private int minDistance = 100;

    private int minVelocity = 200;

    private SwipeListener listener;

    public SwipeGestureListener(SwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean result = false;

        // Distances are truncated to int, so a travel of 100.9 pixels counts as 100 and fails the
        // > 100 test.
        int distanceX = (int) Math.abs(e1.getX() - e2.getX());
        int distanceY = (int) Math.abs(e1.getY() - e2.getY());

        if (Math.abs(velocityX) > Math.abs(velocityY)) {
            // Example: start (0,0), end (150,40), velocityX 500, velocityY 100. The X axis wins,
            // 150 > 100, 150 > 40 and 500 > 200, so the positive velocityX gives onSwipeRight.
            if (distanceX > minDistance && distanceX > distanceY && Math.abs(velocityX) > minVelocity) {
                if (velocityX > 0) {
                    Logger.verbose("right direction");

                    if (listener != null) {
                        result = listener.onSwipeRight();
                    }
                }
                else {
                    Logger.verbose("left direction");

                    if (listener != null) {
                        result = listener.onSwipeLeft();
                    }
                }
            }
        }
        else {
            if (distanceY > minDistance && distanceY > distanceX && Math.abs(velocityY) > minVelocity) {
                // Screen y grows downward, so a positive velocityY is a downward swipe.
                if (velocityY > 0) {
                    Logger.verbose("down direction");

                    if (listener != null) {
                        result = listener.onSwipeDown();
                    }
                }
                else {
                    Logger.verbose("up direction");

                    if (listener != null) {
                        result = listener.onSwipeUp();
                    }
                }
            }
        }

        return result;
    }

}
