package com.bratetor.mama.learn.ui.activity;

import android.support.v4.app.Fragment;

import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;
import com.bratetor.mama.learn.ui.fragment.WeekHintDetailFragment;
import com.misalia.android.linkrouter.annotation.Link;

/**
 * Hosts one section of a pregnancy week. The intent extras "type" and "extra_data" become the
 * fragment's arguments.
 */
@Link("abmm://learn/yundetail")
public class WeekHintDetailActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment createFragment() {
        return new WeekHintDetailFragment();
    }

    /**
     * The fragment names the week it shows, e.g. "孕12周".
     */
    public void setWeekTitle(CharSequence text) {
        getFBActionBar().setTitle(text);
    }
}
