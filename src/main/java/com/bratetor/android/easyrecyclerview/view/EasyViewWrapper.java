package com.bratetor.android.easyrecyclerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A state row of the list (empty, error, load more). It always stays in the adapter; hidden, it
 * hides its content and takes no space.
 */
public class EasyViewWrapper extends FrameLayout {

    protected final View content;

    public EasyViewWrapper(Context context, View content) {
        super(context);
        this.content = content;
        if (content.getParent() != null) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        hide();
    }

    public View getContent() {
        return content;
    }

    public void show() {
        content.setVisibility(VISIBLE);
    }

    public void hide() {
        content.setVisibility(GONE);
    }

    public boolean isShowing() {
        return content.getVisibility() == VISIBLE;
    }
}
