/*
 * Swipe callbacks whose boolean result becomes onFling's return value.
 */
package com.bratetor.android.device;

public interface SwipeListener {

    boolean onSwipeLeft();

    boolean onSwipeRight();

    boolean onSwipeDown();

    boolean onSwipeUp();

}
