package com.bratetor.mama.learn.ui.fragment;

import android.view.View;

import com.misalia.android.linkrouter.LinkRouter;

/**
 * Opens the role selection route through LinkRouter.
 */
class SelectRoleClickListener implements View.OnClickListener {

    final WeekHintFragment fragment;

    SelectRoleClickListener(WeekHintFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        LinkRouter.openUri(v.getContext(), "abmm://selectrole");
    }
}
