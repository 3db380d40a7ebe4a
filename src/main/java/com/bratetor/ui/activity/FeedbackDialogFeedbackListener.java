/*
 * Handles the feedback button of the prompt dialog. It opens the feedback screen, logs the choice,
 * and defers the next prompt before closing the dialog.
 */
package com.bratetor.ui.activity;

import android.view.View;

import com.bratetor.analytics.AnalyticsEvent;
import com.bratetor.analytics.EventParams;
import com.bratetor.ui.dialog.PromptDialog;

class FeedbackDialogFeedbackListener implements View.OnClickListener {
    final ToolActivity activity;
    final PromptDialog dialog;

    FeedbackDialogFeedbackListener(ToolActivity activity, PromptDialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override public void onClick(View view) {
        // 前往反馈界面
        FeedbackActivity.launch(view.getContext());
        com.bratetor.analytics.Analytics.onEvent(new AnalyticsEvent("feedback_dialog", new EventParams("feedback")));
        // Stores now plus 22 days. With ToolActivity's three-day check, the dialog returns after
        // 22 + 3 = 25 days.
        com.bratetor.android.device.PrefStore.getInstance(view.getContext()).putLongAsync("show_feedback_dialog_latest_time", System.currentTimeMillis() + 22 * 24 * 60 * 60 * 1000L);
        dialog.dismiss();
    }
}
