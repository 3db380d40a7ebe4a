/*
 * Steps the fragment one day forward. Both buttons stay disabled until the item load reports
 * success or error, so taps during a load are ignored.
 */
package com.bratetor.mama.learn.ui.fragment;

import android.view.View;

class NextClickListener implements View.OnClickListener {

    final YuerLearnFragment fragment;

    NextClickListener(YuerLearnFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View view) {
        fragment.btnPrevious.setEnabled(false);
        fragment.btnNext.setEnabled(false);
        fragment.loadDay(1);
        fragment.refreshViews();
        fragment.loadData(true);
    }
}
