/*
 * Single-pane screen that hosts YunqiRemindFragment: start launches it through ActivityLauncher,
 * the base class takes the fragment from initViews, and onCreate sets the title bar text once
 * super.onCreate has run.
 */
package com.bratetor.tool.yunqiremind;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;
import com.bratetor.helper.ActivityLauncher;

public class YunqiRemindActivity extends BaseSinglePaneActivity {

    public static void start(Context context) {
        ActivityLauncher.start(context, YunqiRemindActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTitleBar().setTitle(R.string.app_tool_yunqi);
    }

    @Override
    protected Fragment initViews() {
        return new YunqiRemindFragment();
    }

}
