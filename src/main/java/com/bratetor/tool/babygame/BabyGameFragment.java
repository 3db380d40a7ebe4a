/*
 * One age tab's list of baby games: createPresenter builds a paged list task for the month range
 * passed in the fragment's arguments, and the recycler adapter shows that task's items through
 * BabyGameItemView rows on a white background with dividers.
 */
package com.bratetor.tool.babygame;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.bratetor.android.async.MessageTask;
import com.bratetor.api.ApiEndpoints;
import com.bratetor.easy.adapter.EasyRecyclerAdapter;
import com.bratetor.easy.b.PagedListTask;
import com.bratetor.easy.c.ApiDataSource;
import com.bratetor.mama.common.ui.fragment.EasyRecyclerFragment;
import com.bratetor.tool.R;
import com.bratetor.tool.babygame.model.BabyGame;
import com.bratetor.tool.babygame.view.BabyGameItemView;

public class BabyGameFragment extends EasyRecyclerFragment {

  /**
   * Argument keys shared with BabyGamePagerAdapter, which writes both for each tab.
   */
  public static final String EXTRA_MONTH_BEGIN = "extra_month_begin";
  public static final String EXTRA_MONTH_END = "extra_month_end";

  private int monthBegin;
  private int monthEnd;

  private EasyRecyclerAdapter<BabyGame> adapter;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The adapter is given the list presenter's items and BabyGameItemView as the row view class.
    adapter = new EasyRecyclerAdapter<>(getActivity(), getListPresenter().getItems(),
        BabyGameItemView.class);
  }

  @Override public void initViews(LayoutInflater inflater, View contentView) {
    super.initViews(inflater, contentView);
    getRootView().setBackgroundColor(Color.WHITE);
    addLinearDivider(getResources().getColor(R.color.divider), getResources().getDimensionPixelSize(R.dimen.listview_margin));
  }

  @Override public RecyclerView.Adapter getAdapter() {
    return adapter;
  }

  @Override public int getLayoutId() {
    return R.layout.tool_yuer_fragment_baby_game;
  }

  /**
   * Offsets the list from the top by one gap dimension, in pixels.
   */
  @Override public float getTopOffset() {
    return getResources().getDimensionPixelSize(R.dimen.gap);
  }

  @Override public MessageTask createPresenter(Bundle bundle) {
    // A missing argument reads as 0 for either bound.
    monthBegin = getArguments().getInt(EXTRA_MONTH_BEGIN);
    monthEnd = getArguments().getInt(EXTRA_MONTH_END);

    // Example: the second tab sends 7 and 12 to the list endpoint.
    ApiDataSource apiDataSource = new ApiDataSource(ApiEndpoints.babyGameList(monthBegin, monthEnd), ApiEndpoints.babyGameListType());
    return new PagedListTask(apiDataSource);
  }
}
