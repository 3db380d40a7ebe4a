/*
 * Shows the paged entries of one category from DaichanbaoDataProvider and, next to them, loads the
 * user's own items from TaidongDatabase as a map keyed by entry id. loadData starts both loads.
 * onLoaded tells them apart by action string: the map goes to the adapter as ready states, and all
 * other loads go to the base class. getItems uses the map to return only the entries the user does
 * not yet hold.
 */
package com.bratetor.tool.daichanbao;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.bratetor.android.async.MessageTask;
import com.bratetor.android.util.collection.ArrayUtils;
import com.bratetor.android.device.StringUtils;
import com.bratetor.easy.params.ParamMap;
import com.bratetor.easy.c.TemplateDataSource;
import com.bratetor.easy.b.FetchTask;
import com.bratetor.easy.b.PagedListTask;
import com.bratetor.mama.common.ui.fragment.EasyRecyclerFragment;
import com.bratetor.tool.daichanbao.adapter.DaichanbaoAdapter;
import com.bratetor.tool.daichanbao.model.DaichanbaoEntry;
import com.bratetor.tool.daichanbao.model.DaichanbaoState;
import com.bratetor.tool.data.DaichanbaoDataProvider;
import com.bratetor.tool.taidong.db.TaidongDatabase;

import java.util.List;
import java.util.Map;

public class DaichanbaoListFragment extends EasyRecyclerFragment {

  private static final String ACTION_MY_DAICHANBAO = "action_my_daichanbao";

  private DaichanbaoAdapter adapter;

  private FetchTask loader;

  private Map<Long, DaichanbaoState> myItemsById;

  private int categoryId;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The adapter shares the presenter's item list instead of copying it, so the presenter must
    // already exist once super.onCreate returns.
    adapter = new DaichanbaoAdapter(getActivity(), getListPresenter().getItems());

    TemplateDataSource dataSource = new TemplateDataSource(new TaidongDatabase(getActivity()),
        TaidongDatabase.GET_MY_DAICHANBAO_MAP_ACTION, null, null);
    loader = new FetchTask(dataSource, ACTION_MY_DAICHANBAO);
    loader.setListener(this);
  }

  @Override
  public void initViews(LayoutInflater inflater, View rootView) {
    super.initViews(inflater, rootView);
    getRootView().setBackgroundColor(Color.WHITE);
    addLinearDivider(getResources().getColor(R.color.list_divider),
        getResources().getDimensionPixelSize(R.dimen.dimen_1dp));
  }

  @Override
  public void loadData(boolean fromUser) {
    // The two loads run independently and may finish in either order. onLoaded handles each one
    // when it arrives.
    loader.execute();
    super.loadData(fromUser);
  }

  @Override
  public RecyclerView.Adapter getAdapter() {
    return adapter;
  }

  @Override
  public int getLayoutId() {
    return R.layout.base_easy_recycler_fragment;
  }

  @Override
  public void onLoaded(String action) {
    if (StringUtils.isEqual(ACTION_MY_DAICHANBAO, action)) {
      // The cast assumes the TaidongDatabase action returns a Map keyed by entry id.
      myItemsById = (Map<Long, DaichanbaoState>) loader.getResult();
      adapter.setReadyStates(myItemsById);
      finishRefresh();
    } else {
      super.onLoaded(action);
    }
  }

  /**
   * Returns the listed entries that are not yet in the user's own list.
   */
  public List<DaichanbaoEntry> getItems() {
    List<DaichanbaoEntry> result = ArrayUtils.newArrayList();
    for (DaichanbaoEntry entry : (List<DaichanbaoEntry>) getListPresenter().getItems()) {
      // Before the map has loaded, myItemsById is null and every entry is returned. After it
      // loads, an entry whose entryId is a key in the map is skipped. The presenter's list itself
      // is never modified.
      if (myItemsById == null || !myItemsById.containsKey(entry.entryId)) {
        result.add(entry);
      }
    }
    return result;
  }

  public Map<Long, DaichanbaoState> getMyItemsById() {
    return myItemsById;
  }

  @Override
  public MessageTask createPresenter(Bundle savedInstanceState) {
    // getInt returns 0 if "extra_id" is missing. Example: category 3 is sent as the query
    // parameter category_id="3".
    categoryId = getArguments().getInt("extra_id");
    ParamMap paramMap = new ParamMap();
    paramMap.putParam("category_id", String.valueOf(categoryId));
    TemplateDataSource dataSource = new TemplateDataSource(new DaichanbaoDataProvider(getActivity()),
        DaichanbaoDataProvider.DAICHANBAO_LIST_ACTION, null, paramMap);
    return new PagedListTask(dataSource);
  }
}
