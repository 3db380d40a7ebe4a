/*
 * Steps the fragment one day back; loadDay stops at the birth date. Both buttons stay disabled
 * until the item load reports success or error.
 */
package com.bratetor.mama.learn.ui.fragment;

import android.view.View;

class PreviousClickListener implements View.OnClickListener {

    final YuerLearnFragment fragment;

    PreviousClickListener(YuerLearnFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View view) {
        fragment.btnPrevious.setEnabled(false);
        fragment.btnNext.setEnabled(false);
        fragment.loadDay(-1);
        fragment.refreshViews();
        fragment.loadData(true);
    }
}
