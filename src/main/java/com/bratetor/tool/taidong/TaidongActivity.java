/*
 * Screen that hosts the record, history and settings fragments in a ViewPager, with a
 * PagerTitleStrip holding a title for each, and keeps the display on while it is open. The
 * fragments and the titles are created in afterInit in the same order, so each tab position shows
 * the matching fragment. An intent extra read in onCreate decides whether Back also opens the
 * app's home page through LinkRouter before the activity finishes.
 */
package com.bratetor.tool.taidong;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;

import butterknife.BindView;

import com.bratetor.helper.ActivityLauncher;
import com.bratetor.mama.common.ui.activity.BaseActivity;
import com.bratetor.pager.TabPagerAdapter;
import com.bratetor.ui.view.PagerTitleStrip;
import com.bratetor.ui.view.TitleItem;
import com.misalia.android.linkrouter.LinkRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 胎动计算器
 */
public class TaidongActivity extends BaseActivity {

    public static void start(Context context) {
        ActivityLauncher.launch(context, TaidongActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab;
    }

    @BindView(R.id.title_strip)
    PagerTitleStrip mPagerTitleStrip;

    @BindView(R.id.pager)
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FLAG_KEEP_SCREEN_ON stops the display from sleeping only while this activity's window is
        // visible, so nothing needs clearing when it closes.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);
        getTitleBar().setTitle(R.string.title_activity_tool_taidong);

        // An intent without this extra reads false, so Back then only finishes the activity.
        finishLaunchHome = getIntent().getBooleanExtra(EXTRA_FINISH_LAUNCH_HOME, false);
    }

    private TaidongRecordFragment recordFragment;
    private TaidongHistoryFragment historyFragment;
    private TaidongSettingFragment settingFragment;

    @Override
    protected void afterInit() {
        super.afterInit();

        recordFragment = new TaidongRecordFragment();
        historyFragment = new TaidongHistoryFragment();
        settingFragment = new TaidongSettingFragment();

        // Keep this list and the title list below in the same order and length; the adapter pages
        // through this list by index while the strip shows the titles for the same pager.
        List<Fragment> list = new ArrayList<>();
        list.add(recordFragment);
        list.add(historyFragment);
        list.add(settingFragment);

        List<TitleItem> items = new ArrayList<>();
        items.add(new TitleItem(getString(R.string.fragment_title_taidong_record)));
        items.add(new TitleItem(getString(R.string.fragment_title_taidong_history)));
        items.add(new TitleItem(getString(R.string.fragment_title_taidong_settings)));

        mPagerTitleStrip.setTitles(items, mViewPager);
        // A limit equal to the tab count (3) keeps every page alive, so switching tabs never
        // destroys and rebuilds a fragment's views.
        mViewPager.setOffscreenPageLimit(items.size());
        mViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), list));
    }

    public static final String EXTRA_FINISH_LAUNCH_HOME = "extra_finish_launch_home";

    private boolean finishLaunchHome;

    @Override
    public void onBackPressed() {
        // Opening home does not replace finishing: super.onBackPressed still runs afterwards in
        // both cases.
        if (finishLaunchHome) {
            LinkRouter.openUri(this, "abmm://home");
        }

        super.onBackPressed();
    }

}
