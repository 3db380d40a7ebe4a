/*
 * Shows help content in a single pane. launch stores a title and a help data string under
 * "extra_title" and "extra_data". onCreate puts the title on the title bar, and createFragment
 * supplies the HelpFragment for the pane.
 */
package com.bratetor.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratetor.helper.ActivityLauncher;
import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;
import com.bratetor.ui.fragment.HelpFragment;

public class HelpActivity extends BaseSinglePaneActivity {

    public static void launch(Context context, String title, String helpData) {
        final Bundle args = new Bundle();
        args.putString("extra_title", title);
        args.putString("extra_data", helpData);
        ActivityLauncher.start(context, HelpActivity.class, args);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTitleBar().setTitle(getIntent().getStringExtra("extra_title"));
    }

    @Override
    protected Fragment createFragment() {
        return new HelpFragment();
    }
}
