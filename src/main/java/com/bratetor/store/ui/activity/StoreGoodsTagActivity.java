/*
 * Opens a single-pane goods list filtered by a tag string, with the caller's title in the action
 * bar.
 */
package com.bratetor.store.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratetor.store.ui.fragment.StoreGoodsFragment;
import com.bratetor.ui.activity.BaseSinglePaneActivity;
import com.bratetor.util.ActivityLauncher;

public class StoreGoodsTagActivity extends BaseSinglePaneActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the title that start() stored under "extra_title".
        getFBActionBar().setTitle(getIntent().getStringExtra("extra_title"));
    }

    @Override
    protected Fragment createFragment() {
        return new StoreGoodsFragment();
    }

    public static void start(Context context, String title, String tags) {
        Bundle args = new Bundle();
        args.putSerializable("extra_title", title);
        // "extra_tags" matches StoreGoodsFragment.EXTRA_TAGS, and a non-empty value makes that
        // fragment fetch goods by tag instead of by category.
        args.putSerializable("extra_tags", tags);
        ActivityLauncher.start(context, StoreGoodsTagActivity.class, args);
    }
}
