/*
 * Tools screen hosting ToolFragment that decides on every resume whether to show a feedback
 * prompt. The decision rests on one stored timestamp. The first visit records the current time.
 * Once that time plus three days has passed, a non-cancelable dialog offers rate, feedback and
 * cancel buttons. Each button's listener writes a later timestamp, which sets when the prompt can
 * show again.
 */
package com.bratetor.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

import com.bratetor.R;
import com.bratetor.analytics.AnalyticsEvent;
import com.bratetor.analytics.EventParams;
import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;
import com.bratetor.tool.ToolFragment;
import com.bratetor.ui.dialog.PromptDialog;

public class ToolActivity extends BaseSinglePaneActivity {
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFBActionBar().setTitle(R.string.nav_menu_tools);

        getFBActionBar().setDisplayBackButton(false);

    }
	
	@Override
	protected Fragment initViews() {
		return new ToolFragment();
	}
	
	@Override
    public void onResume() {
        super.onResume();
        updateLock();
    }
	
	/** 距上次记录时间超过3天时弹出反馈对话框 */
	private void updateLock() {
        long latestTime = com.bratetor.android.device.PrefStore.getInstance(this).getLong2("show_feedback_dialog_latest_time", -1l);
        // -1 means no time is stored yet; storing now makes the first prompt appear three days
        // later.
        if (latestTime == -1) {
        	com.bratetor.android.device.PrefStore.getInstance(this).putLongAsync("show_feedback_dialog_latest_time", System.currentTimeMillis());
        } else if (latestTime + 3 * 24 * 60 * 60 * 1000 < System.currentTimeMillis()) {
        	PromptDialog dialog = new PromptDialog(this);
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_feedback, null);
            contentView.findViewById(R.id.ok).setOnClickListener(new FeedbackDialogGoodListener(this, dialog));
            contentView.findViewById(R.id.change).setOnClickListener(new FeedbackDialogFeedbackListener(this, dialog));
            contentView.findViewById(R.id.cancel).setOnClickListener(new FeedbackDialogCancelListener(this, dialog));
            dialog.setMessage(R.string.dialog_feedback_prompt);
            dialog.setCustomView(contentView);
            // Back cannot close it, so the user must pick a button, and each button writes a new
            // timestamp.
            dialog.setCancelable(false);
            dialog.show();
            com.bratetor.analytics.Analytics.onEvent(new AnalyticsEvent("feedback_dialog", new EventParams("show")));
        }
    }
}
