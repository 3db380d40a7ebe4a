/*
 * Starts a search on the given fragment each time the view it is set on is clicked.
 */
package com.bratetor.tool.foodyiji.ui;

import android.view.View;

class SearchClickListener implements View.OnClickListener {

    final FoodYiJiSearchFragment fragment;

    SearchClickListener(FoodYiJiSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.search();
    }
}
