/*
 * Shows goods search results in a two-column staggered grid. The list presenter starts with no
 * data source. Each search call swaps in an API source for the query, reloads from the first page
 * and scrolls back to the top.
 */
package com.bratetor.mama.store.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.bratetor.android.async.MessageTask;
import com.bratetor.easy.c.ApiDataSource;
import com.bratetor.easy.b.PagedListTask;
import com.bratetor.mama.common.ui.fragment.EasyRecyclerFragment;
import com.bratetor.mama.store.GoodsApi;
import com.bratetor.mama.store.R;
import com.bratetor.mama.store.adapter.GoodsCategoryAdapter;
import com.bratetor.mama.store.ui.view.GoodsItemViewHolder;

public class StoreSearchResultFragment extends EasyRecyclerFragment {
    private GoodsCategoryAdapter resultAdapter;
    private String keyword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resultAdapter = new GoodsCategoryAdapter(getActivity(), getListPresenter().getItems(), GoodsItemViewHolder.class);
    }

    @Override
    public void initViews(LayoutInflater inflater, View view) {
        super.initViews(inflater, view);

        getRecyclerView().setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    }

    public void search(String query) {
        keyword = query;

        showLoading();

        // The new source replaces the previous query's, and loadData(true) then loads it as an
        // initial load.
        ApiDataSource task = new ApiDataSource(GoodsApi.queryRequest(query), GoodsApi.zdmType());
        ((PagedListTask) getListPresenter()).setSource(task);
        loadData(true);

        // Jumps back to the top, so a new query's results do not open at the old scroll position.
        getRecyclerView().scrollToPosition(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_easy_recycler;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return resultAdapter;
    }

    @Override
    public MessageTask createPresenter(Bundle savedInstanceState) {
        // Created with no source; search supplies one before data is loaded.
        return new PagedListTask(null);
    }

}
