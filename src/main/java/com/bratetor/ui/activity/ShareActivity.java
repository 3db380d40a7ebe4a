/*
 * Single-pane share screen hosting ShareFragment under the share title. The launch method opens it
 * from any Context through ActivityLauncher.
 */
package com.bratetor.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratetor.R;
import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;
import com.bratetor.ui.fragment.ShareFragment;

public class ShareActivity extends BaseSinglePaneActivity {

    /**
     * Starts the screen without extras.
     */
    public static void launch(Context context) {
        com.bratetor.helper.ActivityLauncher.start(context, ShareActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFBActionBar().setTitle(R.string.menu_share);
    }

    @Override
    protected Fragment initViews() {
        return new ShareFragment();
    }
}
