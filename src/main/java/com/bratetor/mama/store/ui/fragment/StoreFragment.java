/*
 * A tabbed store screen. One PagedListTask loads the category list, and a GoodsPagerAdapter built
 * over that task's item list feeds a ViewPager whose tabs come from a TabPageIndicator. initViews
 * reads presenter.getItems(), so the presenter created in onCreate must already exist. When
 * loading finishes, onLoaded notifies both the adapter and the indicator, so the loaded categories
 * appear as pages and tabs.
 */
package com.bratetor.mama.store.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.bratetor.android.async.MessageTask;
import com.bratetor.easy.c.ApiDataSource;
import com.bratetor.easy.b.PagedListTask;
import com.bratetor.mama.common.ui.fragment.EasyFragment;
import com.bratetor.mama.store.GoodsApi;
import com.bratetor.mama.store.R;
import com.bratetor.mama.store.adapter.GoodsPagerAdapter;
import com.viewpagerindicator.TabPageIndicator;

public class StoreFragment extends EasyFragment {
    TabPageIndicator tabIndicator;
    private ViewPager viewPager;
    private View titleLine;
    private PagedListTask presenter;
    private GoodsPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApiDataSource source = new ApiDataSource(GoodsApi.categoryRequest(), GoodsApi.categoryType());
        // No tag is given here, unlike the tagged tasks in StoreBrowserFragment; the callbacks
        // below do not check tags.
        presenter = new PagedListTask(source);
        presenter.setListener(this);
    }

    @Override
    public void initViews(LayoutInflater inflater, View rootContainer) {
        super.initViews(inflater, rootContainer);
        tabIndicator = (TabPageIndicator) rootContainer.findViewById(R.id.pager_title);
        viewPager = (ViewPager) rootContainer.findViewById(R.id.view_pager);
        titleLine = rootContainer.findViewById(R.id.pager_title_line);
        pagerAdapter = new GoodsPagerAdapter(getChildFragmentManager(), presenter.getItems());
        // Keeps two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        tabIndicator.setViewPager(viewPager);
    }

    @Override
    public void loadData(boolean userAction) {
        presenter.refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pager_multitab;
    }

    @Override
    public void onSuccess(String tag) {
        super.onSuccess(tag);
        // After the base handling, the loading state is shown again until onLoaded switches to the
        // content.
        showLoading();
    }

    @Override
    public void onLoaded(String tag) {
        // The adapter is notified before the indicator, so the tabs are rebuilt from the updated
        // page set.
        pagerAdapter.notifyDataSetChanged();
        tabIndicator.notifyDataSetChanged();
        showContent();
    }

    @Override
    public MessageTask getPresenter() {
        return presenter;
    }

    @Override
    public View[] getContentViews() {
        return new View[]{tabIndicator, viewPager, titleLine};
    }
}
