/*
 * Shows 42 day pages, one YuezicanFragment per day, for the type stored under yuezican_type (0 or
 * 1). The action-bar button shows the type and opens TypeDialogClickListener; TypeSelectListener
 * writes a new type back and calls initViews, which rebuilds the pager. On open, the page for the
 * days since the baby's birthday is selected.
 */
package com.bratetor.tool.yuezican;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.bratetor.android.device.PrefStore;
import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.mama.common.ui.activity.BaseActivity;
import com.bratetor.mama.common.ui.view.actionbar.FBActionBarTextButton;
import com.bratetor.mama.common.util.PackageHelper;
import com.misalia.android.linkrouter.annotation.Link;
import com.viewpagerindicator.TabPageIndicator;

import java.util.Calendar;
import java.util.Date;

@Link("abmm://yuezican")
public class YuezicanActivity extends BaseActivity {
    @BindView(R.id.tab_page_indicator)
    TabPageIndicator mTabPageIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private FBActionBarTextButton actionBarButton;
    private YuezicanPagerAdapter pagerAdapter;

    /**
     * The dialog listeners read and write this value. 1 selects the option_baby_default_name text,
     * and any other value selects the mama option.
     */
    int type;

    @Override
    protected int getLayoutId() {
        return R.layout.yuezican_activty;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        System.out.println("========num==" + getIntent().getStringExtra("num") + "  " + getIntent().getStringExtra("name"));

        getCustomActionBar().setTitle(R.string.yuezican_actionbar_title);

        type = PrefStore.getInstance(this).getInt("yuezican_type", 0);
        pagerAdapter = new YuezicanPagerAdapter(getSupportFragmentManager(), 1, 42, type);
        // Keeps two neighbouring pages on each side alive.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(pagerAdapter);
        mTabPageIndicator.setViewPager(mViewPager);

        actionBarButton = new FBActionBarTextButton(this);
        if (type == 1) {
            actionBarButton.setText(R.string.option_baby_default_name);
        } else {
            actionBarButton.setText(R.string.option_mama_default_name);
        }
        actionBarButton.setOnClickListener(new TypeDialogClickListener(this));
        getCustomActionBar().setCustomView(actionBarButton);

        // Open the page of the current day after the birth, if within the 42 days
        if (UserAccount.getInstance(this).getBabyBirthday() != null) {
            Date birthday = UserAccount.getInstance(this).getBabyBirthday();
            Calendar now = Calendar.getInstance();
            PackageHelper.clearTime(now);
            // Whole days from the birthday to now (after PackageHelper.clearTime), rounded down.
            // For example, 3 days gives page index 3, which the adapter titles as day 4. Values
            // outside 0 to 41 leave the pager on its first page.
            int days = (int) ((now.getTimeInMillis() - birthday.getTime()) / (1000 * 60 * 60 * 24));
            if (days >= 0 && days < 42)
                mViewPager.setCurrentItem(days);
        }
    }

    final void initViews() {
        if (type == 1) {
            actionBarButton.setText(R.string.option_baby_default_name);
        } else {
            actionBarButton.setText(R.string.option_mama_default_name);
        }

        // A new adapter is needed because each page receives the type in its arguments when
        // getItem creates it. The current index is kept and restored without animation.
        int index = mViewPager.getCurrentItem();
        pagerAdapter = new YuezicanPagerAdapter(getSupportFragmentManager(), 1, 42, type);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(index, false);
    }
}
