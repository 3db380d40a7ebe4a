/*
 * Handles the positive button of the prompt dialog. It opens the app rating flow, logs a good
 * event, defers the next prompt and closes the dialog.
 */
package com.bratetor.ui.activity;

import android.view.View;

import com.bratetor.analytics.AnalyticsEvent;
import com.bratetor.analytics.EventParams;
import com.bratetor.ui.dialog.PromptDialog;

class FeedbackDialogGoodListener implements View.OnClickListener {
    final ToolActivity activity;
    final PromptDialog dialog;

    FeedbackDialogGoodListener(ToolActivity activity, PromptDialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override public void onClick(View view) {
    	com.bratetor.helper.ActivityLauncher.rateApp(view.getContext());
    	com.bratetor.analytics.Analytics.onEvent(new AnalyticsEvent("feedback_dialog", new EventParams("good")));
    	// Stores now plus 27 days, the longest of the three deferrals. With the three-day check in
    	// ToolActivity, the prompt returns after 30 days.
    	com.bratetor.android.device.PrefStore.getInstance(view.getContext()).putLongAsync("show_feedback_dialog_latest_time", System.currentTimeMillis() + 27 * 24 * 60 * 60 * 1000L);
        dialog.dismiss();
    }
}
