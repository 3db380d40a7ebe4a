package com.bratetor.mama.common.ui.view.actionbar;

import android.view.View;

import com.bratetor.R;

/**
 * Routes a click on the back or more button to the matching handler of the bar.
 */
class ActionBarButtonClickListener implements View.OnClickListener {

    final FBActionBar actionBar;

    ActionBarButtonClickListener(FBActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_button) {
            actionBar.onBackButtonClick(v);
        } else {
            actionBar.onMoreButtonClick(v);
        }
    }
}
