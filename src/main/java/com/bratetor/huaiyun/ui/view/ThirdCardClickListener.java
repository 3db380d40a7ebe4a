package com.bratetor.huaiyun.ui.view;

import android.view.View;

/**
 * The mother card shows only the start of a long text; a tap shows the whole text.
 */
class ThirdCardClickListener implements View.OnClickListener {

    final WeekHintView hintView;

    ThirdCardClickListener(WeekHintView hintView) {
        this.hintView = hintView;
    }

    @Override
    public void onClick(View v) {
        if (hintView.hintData != null) {
            hintView.thirdCard.setContent(hintView.hintData.motherContent);
        }
    }
}
