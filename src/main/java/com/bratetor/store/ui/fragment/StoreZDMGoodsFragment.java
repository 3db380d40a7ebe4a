package com.bratetor.store.ui.fragment;

import android.bratetor.easy.fragment.EasyRecyclerFragment;
import android.feiben.presenter.Presenter;
import android.feiben.template.adapter.TemplateRecyclerAdapter;
import android.feiben.template.data.DataManager;
import android.feiben.template.source.UrlDataSource;
import android.feiben.view.FBRecyclerView;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.bratetor.R;
import com.bratetor.store.api.StoreApiFactory;
import com.bratetor.store.model.StoreGoods;
import com.bratetor.store.ui.view.StoreGoodsViewHolder;
import com.bratetor.ui.view.LoadMoreView;

/**
 * Vertical list of store goods with a load-more footer and pull-to-refresh turned off.
 */
public class StoreZDMGoodsFragment extends EasyRecyclerFragment {
    private DataManager dataManager;
    private TemplateRecyclerAdapter<StoreGoods> adapter;
    private RecyclerView.LayoutManager layoutManager;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = StoreApiFactory.getZdmGoodsUrl();
        UrlDataSource config = new UrlDataSource(url, new StoreConfigProvider(this).getType());
        // The DataManager also serves as this fragment's presenter (see getPresenter()).
        dataManager = new DataManager(config);
        // Wraps the DataManager's item list directly, so loaded pages show up without copying.
        adapter = new TemplateRecyclerAdapter<StoreGoods>(getActivity(), dataManager.getItems(), StoreGoodsViewHolder.class);
        // Created once here so createLayoutManager() and createAdapter() always return the same
        // instances.
        layoutManager = new LinearLayoutManager(getActivity());
    }

    @Override protected void initViews(LayoutInflater inflater, View view) {
        super.initViews(inflater, view);
        FBRecyclerView rv = getRecyclerView();
        LoadMoreView lmv = new LoadMoreView(getActivity());
        // The footer goes on the wrapper adapter, so it sits after the goods rows.
        rv.getWrapperAdapter().addFooterView(lmv);
        int color = getResources().getColor(R.color.list_divider);
        int dividerHeight = getResources().getDimensionPixelSize(R.dimen.list_line);
        getRecyclerView().setDivider(color, dividerHeight);
        rv.setPullRefreshEnabled(false);
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_recycler;
    }

    @Override public RecyclerView.LayoutManager createLayoutManager() {
        return layoutManager;
    }

    @Override public RecyclerView.Adapter createAdapter() {
        return adapter;
    }

    @Override public Presenter getPresenter() {
        return dataManager;
    }
}
