/*
 * Builds, entirely in code, a centred horizontal row holding a small platform spinner followed by
 * the loading message, padded evenly on all sides.
 */
package com.bratetor.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bratetor.R;

/**
 * List footer shown while the next page loads: a small spinner and a loading text.
 */
public class LoadMoreView extends LinearLayout {

    public LoadMoreView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 12dp in pixels, truncated: at density 2.0 this is 24px, used both for the outer padding
        // and the gap before the text.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        TextView text = new TextView(context);
        text.setText(R.string.default_loading_message);
        text.setPadding(padding, 0, 0, 0);
        addView(text);
    }
}
