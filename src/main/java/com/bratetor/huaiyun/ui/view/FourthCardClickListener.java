package com.bratetor.huaiyun.ui.view;

import android.view.View;

/**
 * The symptom card shows only the start of a long text; a tap shows the whole text.
 */
class FourthCardClickListener implements View.OnClickListener {

    final WeekHintView hintView;

    FourthCardClickListener(WeekHintView hintView) {
        this.hintView = hintView;
    }

    @Override
    public void onClick(View v) {
        if (hintView.hintData != null) {
            hintView.fourthCard.setContent(hintView.hintData.symptomContent);
        }
    }
}
