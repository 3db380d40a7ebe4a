/*
 * Hosts the Taidong tool as a three-page ViewPager of record, history and setting fragments, with
 * a PagerTitleStrip bound to the same pager. Fragments and titles are added in matching order, so
 * title i labels page i. An intent extra can make the back key open the home screen first.
 */
package net.drarazo.mama.tool.taidong;

import android.feiben.inject.annotation.InjectView;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import net.drarazo.mama.R;
import net.drarazo.mama.ui.activity.BaseActivity;
import net.drarazo.mama.ui.adapter.TaidongPagerAdapter;
import net.drarazo.mama.ui.view.PagerTitle;
import net.drarazo.mama.ui.view.PagerTitleStrip;
import net.drarazo.mama.util.NavigationUtils;

public class TaidongActivity extends BaseActivity {

    @InjectView(R.id.pagerTitleStrip)
    PagerTitleStrip pagerTitleStrip;
    @InjectView(R.id.viewPager)
    ViewPager viewPager;

    private TaidongRecordFragment recordFragment;
    private TaidongHistoryFragment historyFragment;
    private TaidongSettingFragment settingFragment;

    private boolean backToHome;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the screen awake while this window is shown; the flag is set before super.onCreate
        // and before the content view.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taidong);
        getTitleBar().setTitle(getString(R.string.yongtai_bijiao));
        getTitleBar().setOnBackClickListener((View.OnClickListener) null);
        
        // Defaults to false when the launcher did not add the extra, which leaves back behaviour
        // unchanged.
        backToHome = getIntent().getBooleanExtra("extra_back_to_home", false);

        injectViews();

        this.recordFragment = new TaidongRecordFragment();
        this.historyFragment = new TaidongHistoryFragment();
        this.settingFragment = new TaidongSettingFragment();

        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(recordFragment);
        fragments.add(historyFragment);
        fragments.add(settingFragment);

        List<PagerTitle> titles = new ArrayList<PagerTitle>();
        titles.add(new PagerTitle(getString(R.string.record)));
        titles.add(new PagerTitle(getString(R.string.taidong_history)));
        titles.add(new PagerTitle(getString(R.string.a_setting)));

        pagerTitleStrip.setTitles(titles, viewPager);

        // A limit equal to the page count keeps all three fragments alive while swiping, so none
        // are torn down off screen.
        viewPager.setOffscreenPageLimit(titles.size());
        viewPager.setAdapter(new TaidongPagerAdapter(getSupportFragmentManager(), fragments));

    }
    
    @Override
    public void onBackPressed() {
        if(backToHome){
            // Home is opened first, and the default back handling still runs afterwards.
            NavigationUtils.goHome(this);
        }
        super.onBackPressed();
    }

}
