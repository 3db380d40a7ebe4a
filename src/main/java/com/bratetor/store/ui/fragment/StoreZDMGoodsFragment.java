/*
 * Shows a paged list of goods in a single-column RecyclerView. onCreate() builds a PagedListTask
 * over the goods URL from StoreApiFactory. It also builds an adapter that renders the task's own
 * item list with GoodsItemViewHolder, and a LinearLayoutManager. initViews() then attaches the
 * layout manager, a LoadMoreView footer and a divider, and turns off swipe-to-refresh.
 * getPresenter() hands the task to the base fragment as its MessageTask.
 */
package com.bratetor.store.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.bratetor.R;
import com.bratetor.android.api.ApiRequest;
import com.bratetor.android.api.CacheType;
import com.bratetor.android.async.MessageTask;
import com.bratetor.android.easyrecyclerview.EasyRecyclerView;
import com.bratetor.easy.adapter.EasyRecyclerAdapter;
import com.bratetor.easy.b.PagedListTask;
import com.bratetor.easy.c.ApiDataSource;
import com.bratetor.mama.common.model.GoodsItem;
import com.bratetor.mama.common.ui.fragment.EasyRecyclerFragment;
import com.bratetor.mama.store.ui.view.GoodsItemViewHolder;
import com.bratetor.store.api.StoreApiFactory;
import com.bratetor.ui.view.LoadMoreView;

public class StoreZDMGoodsFragment extends EasyRecyclerFragment {
    private PagedListTask dataManager;
    private EasyRecyclerAdapter<GoodsItem> adapter;
    private RecyclerView.LayoutManager layoutManager;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = StoreApiFactory.getZdmGoodsUrl();
        // The request is tagged CacheType.api, and the response type comes from
        // StoreConfigProvider for this fragment.
        ApiDataSource config = new ApiDataSource(new ApiRequest(CacheType.api, url), new StoreConfigProvider(this).getType());
        dataManager = new PagedListTask(config);
        adapter = new EasyRecyclerAdapter<GoodsItem>(getActivity(), dataManager.getItems(), GoodsItemViewHolder.class);
        // Created once here so createLayoutManager() and getAdapter() always return the same
        // instances.
        layoutManager = new LinearLayoutManager(getActivity());
    }

    @Override public void initViews(LayoutInflater inflater, View view) {
        super.initViews(inflater, view);
        EasyRecyclerView rv = getRecyclerView();
        // onCreate() runs before the view is built, so the layout manager and adapter already
        // exist here.
        rv.setLayoutManager(createLayoutManager());
        LoadMoreView lmv = new LoadMoreView(getActivity());
        // The footer sits after the goods rows.
        rv.addFooterView(lmv);
        int color = getResources().getColor(R.color.list_divider);
        int dividerHeight = getResources().getDimensionPixelSize(R.dimen.list_line);
        // Divider color and thickness come from the shared list_divider color and list_line
        // dimension resources.
        addLinearDivider(color, dividerHeight);
        // With the swipe gesture off, pulling down on the list does not start a refresh.
        rv.getSwipeRefreshLayout().setEnabled(false);
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_easy_recycler;
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return layoutManager;
    }

    @Override public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override public MessageTask getPresenter() {
        return dataManager;
    }
}
