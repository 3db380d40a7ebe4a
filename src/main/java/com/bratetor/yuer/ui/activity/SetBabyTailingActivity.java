/*
 * Hosts a two-tab pager holding SetBabyTailingFragment and SetBabyYuchanqiFragment, both given
 * arguments built from the same launch intent. The layout supplies the pager, bound to mViewPager,
 * and the tab strip. The strip is linked to the pager before the adapter is set. When a yuchanqi
 * date was passed in, the second tab is shown first.
 */
package com.bratetor.yuer.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.bratetor.R;
import com.bratetor.helper.ActivityLauncher;
import com.bratetor.mama.common.ui.activity.BaseActivity;
import com.bratetor.pager.TabPagerAdapter;
import com.bratetor.ui.view.PagerTitleStrip;
import com.bratetor.ui.view.TitleItem;
import com.bratetor.yuer.ui.fragment.SetBabyTailingFragment;
import com.bratetor.yuer.ui.fragment.SetBabyYuchanqiFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SetBabyTailingActivity extends BaseActivity {

    /**
     * Keys written by open; both fragments receive these values through arguments built from the
     * intent.
     */
    public static final String BIRTHDAY_EXTRA = "extra_birthday";
    public static final String TAILING_EXTRA = "extra_tailing";
    public static final String YUCHANQI_EXTRA = "extra_yuchanqi";

    public static void open(Context context, Date birthday, int tailing, Date yuchanqi) {
        Bundle args = new Bundle();
        args.putSerializable(BIRTHDAY_EXTRA, birthday);
        // tailing is boxed to an Integer so it can go through putSerializable like the two dates.
        args.putSerializable(TAILING_EXTRA, tailing);
        args.putSerializable(YUCHANQI_EXTRA, yuchanqi);

        ActivityLauncher.launch(context, SetBabyTailingActivity.class, args);
    }

    /**
     * Assigned by SetBabyTailingActivity$$ViewBinder and cleared by SetBabyTailingUnbinder;
     * onCreate uses it after super.onCreate.
     */
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.ymw__activity_set_baby_tailing;
    }

    /**
     * Left empty; this screen does all its setup in onCreate.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getFBActionBar().setTitle(R.string.title_baby_tailing);

        Fragment timeFragment = new SetBabyTailingFragment();
        // Both fragments get arguments built from the same launch intent, so each can see
        // birthday, tailing and yuchanqi.
        timeFragment.setArguments(intentToBundle(getIntent()));
        Fragment dateFragment = new SetBabyYuchanqiFragment();
        dateFragment.setArguments(intentToBundle(getIntent()));

        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(timeFragment);
        fragments.add(dateFragment);

        List<TitleItem> titles = new ArrayList<TitleItem>();
        // Titles follow the fragment order: index 0 is SetBabyTailingFragment and index 1 is
        // SetBabyYuchanqiFragment.
        titles.add(new TitleItem(getString(R.string.type_time)));
        titles.add(new TitleItem(getString(R.string.type_date)));

        PagerTitleStrip strip = (PagerTitleStrip) findViewById(R.id.tab_strip);
        strip.setTitles(titles, mViewPager);

        mViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));

        // A non-null yuchanqi selects index 1 without animation; otherwise the pager stays on its
        // first page.
        Date yuchanqi = (Date) getIntent().getSerializableExtra(YUCHANQI_EXTRA);
        if (yuchanqi != null) {
            mViewPager.setCurrentItem(1, false);
        }
    }

}
