package com.bratetor.android.easyrecyclerview.decoration;

/**
 * Decides per data position whether a divider is drawn.
 */
public interface DividerCallback {

    boolean hasDivider(int position);
}
