/*
 * Shows store categories as swipeable tabs. A ListPresenter fetches the category list from
 * StoreApi.categories(), and StoreCategoryPagerAdapter turns the categories into pages. The
 * adapter is built in onBindViews over presenter.getItems(). When a request succeeds, the adapter
 * and the tab indicator are told to refresh and the content is shown.
 */
package com.bratetor.store.ui.fragment;

import android.feiben.inject.annotation.InjectView;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.bratetor.R;
import com.bratetor.easy.fetcher.HttpFetcher;
import com.bratetor.easy.fragment.EasyFragment;
import com.bratetor.easy.presenter.ListPresenter;
import com.bratetor.loader.DataLoader;
import com.bratetor.store.api.StoreApi;
import com.bratetor.store.ui.adapter.StoreCategoryPagerAdapter;
import com.viewpagerindicator.TabPageIndicator;

public class StoreFragment extends EasyFragment {
    private StoreCategoryPagerAdapter pagerAdapter;

    @InjectView(R.id.tab_indicator)
    TabPageIndicator tabIndicator;
    @InjectView(R.id.viewpager)
    ViewPager viewPager;

    @InjectView(R.id.loading_view_2)
    View loadingView2;
    private ListPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter = new ListPresenter(new HttpFetcher(StoreApi.categories(), new CategoryListTypeToken(this).getType()));
        // Makes this fragment receive the presenter's request start and success callbacks.
        this.presenter.setCallback(this);
    }

    @Override
    protected void onBindViews(LayoutInflater inflater, View rootView) {
        super.onBindViews(inflater, rootView);

        this.pagerAdapter = new StoreCategoryPagerAdapter(getChildFragmentManager(), this.presenter.getItems());
        // Keeps up to two pages on each side of the current one alive, so nearby category pages
        // are not rebuilt on every swipe.
        this.viewPager.setOffscreenPageLimit(2);
        this.viewPager.setAdapter(this.pagerAdapter);
        // The indicator is attached only after the pager has its adapter, because it builds its
        // tabs from that adapter.
        this.tabIndicator.setViewPager(this.viewPager);
    }

    @Override
    protected void loadContent(boolean isOnCreateLoad) {
        this.presenter.load();
    }

    @Override
    public int getLayoutId() {
        return R.layout.store_fragment_layout;
    }

    @Override
    public void onRequestStart(String actionTag) {
        super.onRequestStart(actionTag);
        showLoading();
    }

    @Override
    public void onRequestSuccess(String actionTag) {
        // No items are handed over here; both views are only told that their data changed after
        // the fetch.
        this.pagerAdapter.notifyDataSetChanged();
        this.tabIndicator.notifyDataSetChanged();
        showContent();
    }

    @Override
    public DataLoader getPresenter() {
        return this.presenter;
    }

    @Override
    public View[] getContentViews() {
        return new View[]{this.tabIndicator, this.viewPager, this.loadingView2};
    }
}
