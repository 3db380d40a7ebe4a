package com.bratetor.huaiyun.ui.view;

import android.view.View;

/**
 * The fetal position card shows only the start of a long text; a tap shows the whole text.
 */
class SecondCardClickListener implements View.OnClickListener {

    final WeekHintView hintView;

    SecondCardClickListener(WeekHintView hintView) {
        this.hintView = hintView;
    }

    @Override
    public void onClick(View v) {
        if (hintView.hintData != null) {
            hintView.secondCard.setContent(hintView.hintData.positionContent);
        }
    }
}
