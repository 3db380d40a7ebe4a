/*
 * Builds a four-tab pager of week hints, advice, tools and a necessary-items page. Each tab gets
 * this fragment's arguments. A title strip pairs titles with pages by list order. Before the
 * adapter is attached, fragments left in the fragment manager under the adapter's tag names are
 * removed, so a recreated view starts with the new instances.
 */
package net.drarazo.mama.huaiyun.ui;

import android.feiben.inject.annotation.InjectView;
import android.feiben.template.fragment.BaseFragment;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetor.android.device.StringResources;
import com.bratetor.mama.learn.ui.fragment.WeekHintFragment;
import com.bratetor.pager.TabPagerAdapter;
import com.bratetor.tool.ToolFragment;
import com.bratetor.ui.view.PagerTitleStrip;
import com.bratetor.ui.view.TitleItem;

import java.util.ArrayList;
import java.util.List;

import net.drarazo.mama.R;
import net.drarazo.mama.market.NecessaryFragment;

public class HomeFragment extends BaseFragment {

    @InjectView(R.id.image_pager_title)
    PagerTitleStrip titleStrip;

    @InjectView(R.id.top_image_pager)
    ViewPager viewPager;
    private WeekHintFragment weekHintFragment;
	private AdviceFragment adviceFragment;
	private ToolFragment toolFragment;
	private NecessaryFragment necessaryFragment;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_home, null);
		this.initViews(inflater, view);
		return view;
	}

	@Override
	protected void initViews(LayoutInflater inflater, View view) {
		super.initViews(inflater, view);
		weekHintFragment = new WeekHintFragment();
		weekHintFragment.setArguments(getArguments());

		toolFragment = new ToolFragment();
		toolFragment.setArguments(getArguments());
		adviceFragment = new AdviceFragment();
		adviceFragment.setArguments(getArguments());
		necessaryFragment = new NecessaryFragment();
		necessaryFragment.setArguments(getArguments());
		final List<Fragment> fragmentList = new ArrayList<Fragment>();
		fragmentList.add(weekHintFragment);
		fragmentList.add(adviceFragment);
		fragmentList.add(toolFragment);
		fragmentList.add(necessaryFragment);
		// Tags come from makeFragmentTag(pager id, index), the same scheme the adapter uses. Any
		// exception is swallowed so a failed cleanup does not stop the pager setup.
		try {
			for (int i = 0; i < fragmentList.size(); i++) {
				String name = TabPagerAdapter.makeFragmentTag(viewPager.getId(), i);
				Fragment oldFragment = this.getFragmentManager().findFragmentByTag(name);
				if (oldFragment != null)
					this.getFragmentManager().beginTransaction().remove(oldFragment).commit();
			}
		} catch (Exception e) {
		}

		// Title order must match fragmentList order, because the strip maps them by position.
		final List<TitleItem> titles = new ArrayList<TitleItem>();
		titles.add(new TitleItem(StringResources.getString(getActivity(), R.string.weekhint_title)));
		titles.add(new TitleItem(StringResources.getString(getActivity(), R.string.advice_title)));
		titles.add(new TitleItem(StringResources.getString(getActivity(), R.string.tool_title)));
		titles.add(new TitleItem(StringResources.getString(getActivity(), R.string.necessary_title)));
		titleStrip.setTitles(titles, viewPager);

		// With four pages, a limit of 3 keeps every page alive, so switching tabs does not
		// recreate them.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setAdapter(new TabPagerAdapter(getActivity()
				.getSupportFragmentManager(), fragmentList));
	}

}
