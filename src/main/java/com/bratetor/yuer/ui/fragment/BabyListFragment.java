/*
 * Shows the user's babies in a white recycler list with dividers. createPresenter sets up a
 * PagedListTask over the baby list request from BabyApi. onCreate builds an EasyRecyclerAdapter
 * that renders the presenter's item list with BabyItemView rows, and getAdapter hands that adapter
 * to the base recycler fragment.
 */
package com.bratetor.yuer.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.bratetor.R;
import com.bratetor.android.async.MessageTask;
import com.bratetor.easy.adapter.EasyRecyclerAdapter;
import com.bratetor.easy.c.ApiDataSource;
import com.bratetor.easy.b.PagedListTask;
import com.bratetor.mama.common.ui.fragment.EasyRecyclerFragment;
import com.bratetor.yuer.api.BabyApi;
import com.bratetor.yuer.ui.view.item.BabyItemView;

public class BabyListFragment extends EasyRecyclerFragment {
    private EasyRecyclerAdapter adapter;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new EasyRecyclerAdapter(getActivity(), getListPresenter().getItems(), BabyItemView.class);
    }

    @Override public void initViews(LayoutInflater inflater, View parent) {
        super.initViews(inflater, parent);

        getRootView().setBackgroundColor(Color.WHITE);

        // The divider color and its pixel thickness both come from resources: the
        // yuer_item_divider color and the layout_divider dimension.
        addLinearDivider(getContext().getResources().getColor(R.color.yuer_item_divider),
                getContext().getResources().getDimensionPixelSize(R.dimen.layout_divider));
    }

    @Override public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_baby_list;
    }

    @Override public MessageTask createPresenter(Bundle params) {
        ApiDataSource dataSource = new ApiDataSource(BabyApi.getBabyListRequest(), BabyApi.getBabyListType());
        return new PagedListTask(dataSource);
    }
}
