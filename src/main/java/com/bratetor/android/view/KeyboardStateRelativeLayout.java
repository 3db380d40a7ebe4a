/*
 * Reports height changes of this RelativeLayout to a listener. Each size change, while a listener
 * is set, posts a KeyboardStateRunnable carrying this view, the old height and the new height to a
 * Handler, so it runs later from the message queue rather than inside the layout pass that called
 * onSizeChanged.
 */
package com.bratetor.android.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 键盘高度可变化的自定义RelativeLayout
 */
public class KeyboardStateRelativeLayout extends RelativeLayout {

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view, normally
     * the UI thread, so posted runnables run there.
     */
    private Handler handler = new Handler();

    OnKeyboardStateChangeListener keyboardStateListener;

    public KeyboardStateRelativeLayout(Context context) {
        super(context);
    }

    public KeyboardStateRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardStateRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (keyboardStateListener != null) {
            // Only heights are passed on and widths are ignored; for example, a change from 1800
            // to 1000 posts a runnable with oldh 1800 and h 1000.
            handler.post(new KeyboardStateRunnable(this, oldh, h));
        }
    }

    /**
     * Replaces any earlier listener; passing null stops new posts, but runnables already queued
     * are not removed.
     */
    public void setOnKeybordStateChangeListener(OnKeyboardStateChangeListener listener) {
        this.keyboardStateListener = listener;
    }

}
