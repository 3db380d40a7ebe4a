/*
 * Lists the foods that match a search text, with the same item view, divider and layout as the
 * category food list. createPresenter turns the text from the arguments into a search request
 * wrapped in a PagedListTask. onCreate gives the presenter's item list to the adapter.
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

public class FoodYiJiSearchResultFragment extends EasyRecyclerFragment {

    private EasyRecyclerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs after super.onCreate so the list presenter can be asked for its items.
        adapter = new EasyRecyclerAdapter(getActivity(), getListPresenter().getItems(),
                FoodYiJiItemView.class);
    }

    @Override
    public void initViews(LayoutInflater inflater, View rootView) {
        super.initViews(inflater, rootView);

        getRootView().setBackgroundColor(Color.WHITE);
        addLinearDivider(getResources().getColor(R.color.divider),
                getResources().getDimensionPixelSize(R.dimen.list_divider_height));
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_default;
    }

    @Override
    public MessageTask createPresenter(Bundle savedInstanceState) {
        // This is the same text the result activity shows as its title.
        String text = getArguments().getString("extra_data");
        // Results use the food result type, so each row is drawn by FoodYiJiItemView, as in the
        // category list.
        ApiDataSource dataSource = new ApiDataSource(
                ApiEndpoints.getSearchRequest(text),
                ApiEndpoints.getFoodType());
        return new PagedListTask(dataSource);
    }
}
