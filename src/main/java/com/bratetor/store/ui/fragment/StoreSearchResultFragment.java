/*
 * Shows search results in a two-column staggered grid. The presenter starts with no fetcher, so
 * nothing loads until search() installs a StoreApi.search request for the keyword and starts
 * loading. StoreSearchActivity calls search() with trimmed, non-empty input.
 */
package com.bratetor.store.ui.fragment;

import android.feiben.view.FBRecyclerView;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.bratetor.R;
import com.bratetor.easy.fetcher.HttpFetcher;
import com.bratetor.easy.fragment.EasyRecyclerFragment;
import com.bratetor.easy.presenter.ListPresenter;
import com.bratetor.loader.DataLoader;
import com.bratetor.store.api.StoreApi;
import com.bratetor.store.ui.adapter.StoreGoodsAdapter;
import com.bratetor.store.ui.view.GoodsItemView;
import com.bratetor.ui.view.LoadMoreView;

public class StoreSearchResultFragment extends EasyRecyclerFragment {
    private RecyclerView.LayoutManager layoutManager;
    private ListPresenter presenter;
    private StoreGoodsAdapter adapter3;
    private String keyword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with a null fetcher, which search() replaces.
        this.presenter = new ListPresenter(null);
        this.adapter3 = new StoreGoodsAdapter(getActivity(), this.presenter.getItems(), GoodsItemView.class);
        // Results are not tied to a category, so the adapter gets no category and no listener.
        this.adapter3.setCategory(null, null);
        this.layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    public void search(String keyword) {
        // Each call builds a new fetcher for the keyword and replaces the previous one.
        // showLoading comes first, so the loading state is visible while the request runs.
        this.keyword = keyword;
        showLoading();
        HttpFetcher dataSource = new HttpFetcher(StoreApi.search(keyword), new SearchResultTypeToken(this).getType());
        this.presenter.setFetcher(dataSource);
        // Passes true, the same flag the on-create load uses.
        loadContent(true);
    }

    @Override
    protected void onBindViews(LayoutInflater inflater, View view) {
        super.onBindViews(inflater, view);
        FBRecyclerView rcView = getRecyclerView();
        LoadMoreView loadMoreView = new LoadMoreView(getActivity());
        // Adds a LoadMoreView footer and turns off refresh, as StoreGoodsFragment does.
        rcView.getAdapter().setLoadMoreView(loadMoreView);
        rcView.setRefreshEnabled(false);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return this.adapter3;
    }

    @Override
    public DataLoader getPresenter() {
        return this.presenter;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return this.layoutManager;
    }

    @Override
    public int getLayoutId() {
        return R.layout.store_fragment_goods;
    }

}
