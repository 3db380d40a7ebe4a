/*
 * Lists help entries in a recycler view. createPresenter builds a paged list task over a JSON
 * asset named by the "extra_data" argument. onCreate then wraps that presenter's item list in an
 * adapter that renders each entry with HelpItemView.
 */
package com.bratetor.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.bratetor.R;
import com.bratetor.android.async.MessageTask;
import com.bratetor.api.ApiEndpoints;
import com.bratetor.easy.adapter.EasyRecyclerAdapter;
import com.bratetor.easy.c.JsonAssetDataSource;
import com.bratetor.easy.b.PagedListTask;
import com.bratetor.mama.common.ui.fragment.EasyRecyclerFragment;
import com.bratetor.ui.view.item.HelpItemView;

public class HelpFragment extends EasyRecyclerFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs after super.onCreate, so getListPresenter() is asked for its items only once
        // the base class has run its own setup.
        adapter = new EasyRecyclerAdapter<>(getActivity(), getListPresenter().getItems(), HelpItemView.class);
    }

    @Override
    public void initViews(LayoutInflater inflater, View view) {
        super.initViews(inflater, view);

        // Load-more progress is switched off for this list after the base views are set up.
        getRecyclerView().setMoreProgressEnabled(false);
    }

    private EasyRecyclerAdapter adapter;

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_help;
    }

    @Override
    public MessageTask createPresenter(Bundle savedInstanceState) {
        String key = getArguments().getString("extra_data");
        JsonAssetDataSource dataSource = new JsonAssetDataSource(key, ApiEndpoints.getEndpoint(), null);
        return new PagedListTask(dataSource);
    }
}
