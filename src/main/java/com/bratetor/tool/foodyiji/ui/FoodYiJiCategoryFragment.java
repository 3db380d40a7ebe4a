/*
 * Shows the categories as a three-column grid whose items are loaded by a PagedListTask over the
 * category endpoint. onCreate builds the adapter around the presenter's item list. initViews
 * configures the grid, and createPresenter supplies the task that fills that list.
 */
package com.bratetor.tool.foodyiji.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.bratetor.android.async.MessageTask;
import com.bratetor.android.device.DensityUtils;
import com.bratetor.api.ApiEndpoints;
import com.bratetor.easy.adapter.EasyRecyclerAdapter;
import com.bratetor.easy.c.ApiDataSource;
import com.bratetor.easy.b.PagedListTask;
import com.bratetor.mama.R;
import com.bratetor.mama.common.ui.fragment.EasyRecyclerFragment;
import com.bratetor.tool.foodyiji.model.FoodYiJiCategory;
import com.bratetor.tool.foodyiji.ui.view.item.FoodYiJiCategoryItemView;

public class FoodYiJiCategoryFragment extends EasyRecyclerFragment {

    private EasyRecyclerAdapter<FoodYiJiCategory> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs after super.onCreate so that getListPresenter() can be asked for its items;
        // each item is drawn with FoodYiJiCategoryItemView.
        adapter = new EasyRecyclerAdapter<FoodYiJiCategory>(getActivity(),
                getListPresenter().getItems(), FoodYiJiCategoryItemView.class);
    }

    @Override
    public void initViews(LayoutInflater inflater, View rootView) {
        super.initViews(inflater, rootView);

        getRootView().setBackgroundColor(Color.WHITE);
        getRecyclerView().setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Pull-to-refresh and the load-more progress row are both switched off for this grid.
        getRecyclerView().getSwipeRefreshLayout().setEnabled(false);
        getRecyclerView().setMoreProgressEnabled(false);

        // Linear and grid dividers use the same color and the same height.
        addLinearDivider(getResources().getColor(R.color.divider),
                getResources().getDimensionPixelSize(R.dimen.list_divider_height));
        addGridDivider(getResources().getColor(R.color.divider),
                getResources().getDimensionPixelSize(R.dimen.list_divider_height));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_default;
    }

    @Override
    public float getTopOffset() {
        // A fixed 61 dp, converted to pixels for the current screen density.
        return DensityUtils.dpToPx(getActivity(), 61.0F);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public MessageTask createPresenter(Bundle savedInstanceState) {
        // Pairs the category request with the result type the endpoint class gives for categories.
        ApiDataSource dataSource = new ApiDataSource(
                ApiEndpoints.getCategoryRequest(),
                ApiEndpoints.getCategoryType());
        return new PagedListTask(dataSource);
    }
}
