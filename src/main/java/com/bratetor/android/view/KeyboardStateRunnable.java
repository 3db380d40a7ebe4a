package com.bratetor.android.view;

/**
 * Reports the keyboard state once the layout pass that changed the height has finished.
 */
class KeyboardStateRunnable implements Runnable {

    final KeyboardStateRelativeLayout layout;
    final int oldHeight;
    final int newHeight;

    KeyboardStateRunnable(KeyboardStateRelativeLayout layout, int oldHeight, int newHeight) {
        this.layout = layout;
        this.oldHeight = oldHeight;
        this.newHeight = newHeight;
    }

    @Override
    public void run() {
        // The first layout (old height 0) and unchanged heights report nothing.
        if (layout.keyboardStateListener != null && oldHeight != 0 && oldHeight != newHeight) {
            layout.keyboardStateListener.onKeyboardStateChanged(newHeight < oldHeight);
        }
    }
}
