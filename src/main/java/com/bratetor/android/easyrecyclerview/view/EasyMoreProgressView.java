package com.bratetor.android.easyrecyclerview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Footer of a paged list; a custom easy_layout_moreProgress layout must have a subclass as its
 * root.
 */
public abstract class EasyMoreProgressView extends FrameLayout {

    public EasyMoreProgressView(Context context) {
        super(context);
    }

    public EasyMoreProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loading the next page. */
    public abstract void showLoading();

    /** The last page failed; a click retries. */
    public abstract void showError();

    /** All pages are loaded. */
    public abstract void showComplete();
}
