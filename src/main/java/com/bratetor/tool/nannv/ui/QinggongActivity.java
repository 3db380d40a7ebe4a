/*
 * Hosts a QinggongFragment as the single pane of a screen opened through start, with nannv_title
 * on the title bar.
 */
package com.bratetor.tool.nannv.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratetor.R;
import com.bratetor.ui.activity.BaseSinglePaneActivity;
import com.bratetor.util.ActivityNavigator;

public class QinggongActivity extends BaseSinglePaneActivity {

    public static void start(Context context) {
        ActivityNavigator.start(context, QinggongActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTitleBar().setTitle(R.string.nannv_title);
    }

    @Override
    protected Fragment onCreatePane() {
        return new QinggongFragment();
    }

}
