package com.bratetor.huaiyun.ui.view;

import android.view.View;

/**
 * The what to eat card shows only the start of a long text; a tap shows the whole text.
 */
class SixthCardClickListener implements View.OnClickListener {

    final WeekHintView hintView;

    SixthCardClickListener(WeekHintView hintView) {
        this.hintView = hintView;
    }

    @Override
    public void onClick(View v) {
        if (hintView.hintData != null) {
            hintView.sixthCard.setContent(hintView.hintData.dietContent);
        }
    }
}
