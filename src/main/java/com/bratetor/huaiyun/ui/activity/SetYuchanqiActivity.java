/*
 * Screen with two ViewPager tabs: an input fragment first and a calculate fragment second, each
 * given arguments built from the launching intent by intentToBundle. A boolean extra chooses the
 * mode. In launch mode the back arrow is hidden, a skip button is added, and leaving opens the
 * main page; otherwise back just finishes. initData reads the extra before afterInit builds the
 * UI, so the mode is known when the action bar is set up.
 */
package com.bratetor.huaiyun.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.bratetor.R;
import com.bratetor.helper.ActivityLauncher;
import com.bratetor.huaiyun.ui.fragment.SetYuchanqiCalculateFragment;
import com.bratetor.huaiyun.ui.fragment.SetYuchanqiInputFragment;
import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.mama.common.ui.activity.BaseActivity;
import com.bratetor.mama.common.ui.view.actionbar.FBActionBarTextButton;
import com.bratetor.pager.TabPagerAdapter;
import com.bratetor.startup.DoubleClickGuard;
import com.bratetor.ui.view.PagerTitleStrip;
import com.bratetor.ui.view.TitleItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 这个Activity兼备两个作用：
 * 一个是引导进入时设置预产期（finishLaunchMainpage参数为true，结束时打开主界面）
 * 一个是普通的设置预产期界面
 */
public class SetYuchanqiActivity extends BaseActivity {

    private boolean finishLaunchMainpage; // true:结束时直接打开Mainpage
    /**
     * Used only on back presses in launch mode, to require a repeated press before leaving.
     */
    private DoubleClickGuard launchGuard;

    private ViewPager viewPager;

    /**
     * 设置预产期Activity
     *
     * @param context
     */
    public static void launch(Context context, boolean finishLaunchMainpage) {
        Bundle args = new Bundle();
        // This key must match the one read in initData; if they differ, the read falls back to
        // false, which is the normal mode.
        args.putBoolean("extra_finish_launch_mainpage", finishLaunchMainpage);
        ActivityLauncher.launch(context, SetYuchanqiActivity.class, args);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Intent intent = getIntent();
        // Defaults to false when the extra is absent, so starting this Activity without launch()
        // gives the normal mode.
        finishLaunchMainpage = intent.getBooleanExtra("extra_finish_launch_mainpage", false);
        launchGuard = new DoubleClickGuard();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setyuchanqi;
    }

    @Override
    protected void afterInit() {
        super.afterInit();

        if (finishLaunchMainpage) {
            // In launch mode there is no back arrow, and a skip button becomes the custom action
            // bar view; SkipClickListener handles the skip.
            getFBActionBar().setTitle(R.string.title_activity_set_yuchanqi);
            getFBActionBar().setDisplayBackButton(false);
            FBActionBarTextButton actionBarButton = new FBActionBarTextButton(this);
            actionBarButton.setText(R.string.text_skip);
            actionBarButton.setOnClickListener(new SkipClickListener(this));
            getFBActionBar().setCustomView(actionBarButton);

        } else {
            // In normal mode the title depends on the account: the set title when pregnancy info
            // is missing, the picker title otherwise.
            if (UserAccount.getInstance(this).isPregnancyInfoMissing()) {
                getFBActionBar().setTitle(R.string.title_activity_set_yuchanqi);

            } else {

                getFBActionBar().setTitle(R.string.title_activity_picker);
            }
        }

        viewPager = (ViewPager) findViewById(R.id.viewPager);

        SetYuchanqiCalculateFragment calculateFragment = new SetYuchanqiCalculateFragment();
        calculateFragment.setArguments(intentToBundle(getIntent()));

        SetYuchanqiInputFragment inputFragment = new SetYuchanqiInputFragment();
        inputFragment.setArguments(intentToBundle(getIntent()));

        // The fragment order must match the titleItems order below, so index 0 is input and index
        // 1 is calculate, even though the calculate fragment is created first.
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(inputFragment);
        fragments.add(calculateFragment);

        List<TitleItem> titleItems = new ArrayList<TitleItem>();
        titleItems.add(new TitleItem(getString(R.string.title_fragment_input)));
        titleItems.add(new TitleItem(getString(R.string.title_fragment_calculate)));

        PagerTitleStrip strip = (PagerTitleStrip)findViewById(R.id.pagerTitleStrip);
        // Titles are tied to pager pages by list position.
        strip.setTitles(titleItems, viewPager);

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {

        // 如果其参数finishLaunchMainpage是true：则按返回键结束时，启动Mainpage
        // 如果其参数finishLaunchMainpage是false：则按返回键结束时，直接返回（不启Mainpage）

        if (finishLaunchMainpage) {
            // Opening the main page and finishing happen only when isRepeatedClick returns true;
            // otherwise the press is consumed and the screen stays open.
            if (launchGuard.isRepeatedClick()) {
                ActivityLauncher.launchMainPage(this);
                finish();
            }

        } else {
            // super.onBackPressed is never called, so in either mode the screen closes only
            // through these explicit finish calls.
            finish();
        }
    }

}
