package com.bratetor.huaiyun.ui.view;

import android.view.View;

/**
 * The checklist card shows only the start of a long text; a tap shows the whole text.
 */
class FifthCardClickListener implements View.OnClickListener {

    final WeekHintView hintView;

    FifthCardClickListener(WeekHintView hintView) {
        this.hintView = hintView;
    }

    @Override
    public void onClick(View v) {
        if (hintView.hintData != null) {
            hintView.fifthCard.setContent(hintView.hintData.checklistContent);
        }
    }
}
