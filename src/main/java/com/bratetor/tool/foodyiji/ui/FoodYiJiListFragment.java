/*
 * Shows the foods of one category as a single-column list with dividers, loaded through a
 * PagedListTask. createPresenter builds the request from the category id in the fragment's
 * arguments. onCreate hands the presenter's item list to an adapter that draws each row with
 * FoodYiJiItemView.
 */
package com.bratetor.tool.foodyiji.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.bratetor.android.async.MessageTask;
import com.bratetor.api.ApiEndpoints;
import com.bratetor.easy.adapter.EasyRecyclerAdapter;
import com.bratetor.easy.c.ApiDataSource;
import com.bratetor.easy.b.PagedListTask;
import com.bratetor.mama.R;
import com.bratetor.mama.common.ui.fragment.EasyRecyclerFragment;
import com.bratetor.tool.foodyiji.ui.view.item.FoodYiJiItemView;

public class FoodYiJiListFragment extends EasyRecyclerFragment {

    private EasyRecyclerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs after super.onCreate so the list presenter can be asked for its items.
        adapter = new EasyRecyclerAdapter(getActivity(), getListPresenter().getItems(),
                FoodYiJiItemView.class);
    }

    @Override
    public void initViews(LayoutInflater inflater, View view) {
        super.initViews(inflater, view);

        getRootView().setBackgroundColor(Color.WHITE);
        addLinearDivider(getResources().getColor(R.color.divider),
                getResources().getDimensionPixelSize(R.dimen.list_divider_height));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_default;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public MessageTask createPresenter(Bundle savedInstanceState) {
        // A missing id falls back to -1, which is passed to the list request unchanged.
        int categoryId = getArguments().getInt(FoodYiJiListActivity.EXTRA_CATEGORY_ID, -1);
        // This uses the same food result type as the search result fragment.
        ApiDataSource dataSource = new ApiDataSource(
                ApiEndpoints.getFoodListRequest(categoryId),
                ApiEndpoints.getFoodType());
        return new PagedListTask(dataSource);
    }
}
