package com.bratetor.huaiyun.ui.view;

import android.view.View;

/**
 * The fetus card shows only the start of a long text; a tap shows the whole text.
 */
class FirstCardClickListener implements View.OnClickListener {

    final WeekHintView hintView;

    FirstCardClickListener(WeekHintView hintView) {
        this.hintView = hintView;
    }

    @Override
    public void onClick(View v) {
        if (hintView.hintData != null) {
            hintView.firstCard.setContent(hintView.hintData.fetusContent);
        }
    }
}
