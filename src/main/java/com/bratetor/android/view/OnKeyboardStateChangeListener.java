package com.bratetor.android.view;

/**
 * Told when the soft keyboard shows or hides, judged from the layout's height change.
 */
public interface OnKeyboardStateChangeListener {

    /**
     * @param shown true when the height shrank (keyboard shown), false when it grew
     */
    void onKeyboardStateChanged(boolean shown);
}
