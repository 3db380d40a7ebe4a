/*
 * Callback for a HorizontalListView's scroll state changes and scroll progress, with idle, touch
 * and fling state constants.
 */
package com.bratetor.android.view;

public interface HorizontalScrollListener {
    int SCROLL_IDLE = 0;
    int SCROLL_TOUCH = 1;
    int SCROLL_FLING = 2;
    
    void onScrollStateChanged(HorizontalListView listView, int i);
    
    void onScrolled(HorizontalListView listView, int i, int j, int k);
}
