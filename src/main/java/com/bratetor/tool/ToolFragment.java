/*
 * Tools page that holds two tab pages, one for pregnancy tools and one for parenting tools, in a
 * ViewPager under a title strip. The titles list and the fragments list are built in the same
 * order, so tab i's title belongs to page i. Accounts whose role is 3 start on the second tab; all
 * others start on the first.
 */
package com.bratetor.tool;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.bratetor.R;
import com.bratetor.android.device.StringResources;
import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.mama.common.ui.fragment.EasyFragment;
import com.bratetor.pager.TabPagerAdapter;
import com.bratetor.ui.view.PagerTitleStrip;
import com.bratetor.ui.view.TitleItem;

import java.util.ArrayList;
import java.util.List;

public class ToolFragment extends EasyFragment {

    @BindView(R.id.title_strip)
    PagerTitleStrip mPagerTitleStrip;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    public void initViews(LayoutInflater inflater, View rootView) {
        super.initViews(inflater, rootView);

        ToolHuaiyunFragment f1 = new ToolHuaiyunFragment();
        ToolYuerFragment f2 = new ToolYuerFragment();

        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(f1);
        fragments.add(f2);

        List<TitleItem> items = new ArrayList<TitleItem>();
        items.add(new TitleItem(StringResources.getString(getActivity(), R.string.tool_first_tab_title)));
        items.add(new TitleItem(StringResources.getString(getActivity(), R.string.tool_second_tab_title)));

        // The strip receives the pager before the pager has an adapter. The two lists must stay
        // the same length and order.
        mPagerTitleStrip.setTitles(items, mViewPager);

        // A limit of 2 keeps both pages alive when switching tabs, so neither page's views are
        // rebuilt.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragments));

        // Open the second tab when the account state is 3
        if (UserAccount.getInstance(getActivity()).getRole() == 3) {
            mViewPager.setCurrentItem(1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tool;
    }

}
