/*
 * Handles the cancel button of the feedback prompt dialog. It logs a cancel event, pushes the
 * stored prompt time four days ahead, and closes the dialog.
 */
package com.bratetor.ui.activity;

import android.view.View;

import com.bratetor.analytics.AnalyticsEvent;
import com.bratetor.analytics.EventParams;
import com.bratetor.ui.dialog.PromptDialog;

class FeedbackDialogCancelListener implements View.OnClickListener {
    final ToolActivity activity;
    final PromptDialog dialog;

    FeedbackDialogCancelListener(ToolActivity activity, PromptDialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override public void onClick(View view) {
    	com.bratetor.analytics.Analytics.onEvent(new AnalyticsEvent("feedback_dialog", new EventParams("cancel")));
    	// ToolActivity shows the prompt once this stored time plus three days has passed, so
    	// cancelling delays the next prompt by 4 + 3 = 7 days.
    	com.bratetor.android.device.PrefStore.getInstance(view.getContext()).putLongAsync("show_feedback_dialog_latest_time", System.currentTimeMillis() + 4 * 24 * 60 * 60 * 1000L);
        dialog.dismiss();
    }
}
