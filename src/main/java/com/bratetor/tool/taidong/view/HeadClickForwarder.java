/*
 * Forwards clicks on the head's overlay view to the layout's head click listener, if set, passing
 * the layout instead of the clicked view.
 */
package com.bratetor.tool.taidong.view;

import android.view.View;

class HeadClickForwarder implements View.OnClickListener {

    final TaidongHeadFrameLayout layout;

    HeadClickForwarder(TaidongHeadFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.headClickListener != null) {
            layout.headClickListener.onHeadClick(layout);
        }
    }
}
