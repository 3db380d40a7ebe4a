package com.bratetor.huaiyun.ui.view;

import android.view.View;

/**
 * The latest developments card shows only the start of a long text; a tap shows the whole text.
 */
class SummaryCardClickListener implements View.OnClickListener {

    final WeekHintView hintView;

    SummaryCardClickListener(WeekHintView hintView) {
        this.hintView = hintView;
    }

    @Override
    public void onClick(View v) {
        if (hintView.hintData != null) {
            hintView.summaryCard.setContent(hintView.hintData.developmentContent);
        }
    }
}
