/*
 * Opens the store search route through LinkRouter when the non-editable search field in
 * StoreActivity's action bar is tapped.
 */
package com.bratetor.ui.activity;

import android.view.View;

import com.misalia.android.linkrouter.LinkRouter;

class StoreSearchClickListener implements View.OnClickListener {
    final StoreActivity activity;

    StoreSearchClickListener(StoreActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LinkRouter.openUri(view.getContext(), "abmm://store/search");
    }
}
