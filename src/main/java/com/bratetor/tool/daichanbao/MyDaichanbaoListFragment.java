/*
 * Lists the user's own items from TaidongDatabase as a paged list. It also loads a map of entries
 * from DaichanbaoDataProvider, keyed by id, for the adapter. When the paged list loads or an item
 * is removed, the title count is recomputed and the first item of each category run is flagged as
 * selected. EventBus events switch edit mode on and off and remove items by state id. The fragment
 * registers with the bus in onCreate and must unregister in onDestroy, or the bus keeps delivering
 * events to a destroyed fragment.
 */
package com.bratetor.tool.daichanbao;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bratetor.android.async.MessageTask;
import com.bratetor.android.device.StringUtils;
import com.bratetor.easy.c.TemplateDataSource;
import com.bratetor.easy.b.FetchTask;
import com.bratetor.easy.b.PagedListTask;
import com.bratetor.mama.common.ui.fragment.EasyRecyclerFragment;
import com.bratetor.tool.daichanbao.adapter.MyDaichanbaoAdapter;
import com.bratetor.tool.daichanbao.event.DaichanbaoItemEvent;
import com.bratetor.tool.daichanbao.event.EditModeOffEvent;
import com.bratetor.tool.daichanbao.event.EditModeOnEvent;
import com.bratetor.tool.daichanbao.model.DaichanbaoEntry;
import com.bratetor.tool.daichanbao.model.DaichanbaoState;
import com.bratetor.tool.data.DaichanbaoDataProvider;
import com.bratetor.tool.taidong.db.TaidongDatabase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Map;

public class MyDaichanbaoListFragment extends EasyRecyclerFragment {

  private final String actionName = "action_daichanbao";

  private FetchTask loader;

  private Map<Long, DaichanbaoEntry> myItemsById;

  private MyDaichanbaoAdapter adapter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    TemplateDataSource dataSource = new TemplateDataSource(new DaichanbaoDataProvider(getActivity()),
        DaichanbaoDataProvider.DAICHANBAO_MAP_ACTION, null, null);
    loader = new FetchTask(dataSource, actionName);
    loader.setListener(this);

    // The adapter shares the presenter's live item list, so the removals in
    // onDaichanbaoRemoveEvent appear in it directly.
    adapter = new MyDaichanbaoAdapter(getActivity(), getListPresenter().getItems());
    EventBus.getDefault().register(this);
  }

  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  public void initViews(LayoutInflater inflater, View rootView) {
    super.initViews(inflater, rootView);

    getRootView().setBackgroundColor(Color.WHITE);
    // The list is not shown with a load-more progress indicator.
    getRecyclerView().setMoreProgressEnabled(false);

    ((TextView) getRecyclerView().getEmptyView().findViewById(R.id.empty_message))
        .setText(R.string.empty_my_daichanbao_list);
  }

  @Override
  public void loadData(boolean fromUser) {
    // The entry map and the paged list load independently, and onLoaded handles whichever finishes
    // first.
    loader.execute();
    super.loadData(fromUser);
  }

  @Override
  public RecyclerView.Adapter getAdapter() {
    return adapter;
  }

  @Override
  public MessageTask createPresenter(Bundle savedInstanceState) {
    TemplateDataSource dataSource = new TemplateDataSource(new TaidongDatabase(getActivity()),
        TaidongDatabase.GET_MY_DAICHANBAO_LIST_ACTION, null, null);
    return new PagedListTask(dataSource);
  }

  @Override
  public int getLayoutId() {
    return R.layout.base_easy_recycler_fragment;
  }

  @Override
  public void onLoaded(String action) {
    if (StringUtils.isEqual(action, actionName)) {
      myItemsById = (Map<Long, DaichanbaoEntry>) loader.getResult();
      adapter.setEntries(myItemsById);
      finishRefresh();
    } else {
      // Flags and the title count are set on the loaded items before the base class handles the
      // load.
      getActionBarHeight();
      super.onLoaded(action);
    }
  }


  /**
   * Updates the title count and flags the first item of each category.
   */
  private synchronized void getActionBarHeight() {
    int size = getListPresenter().getItems().size();
    updateTitleWithCount(size);
    if (size > 0) {
      // The starting value -1 makes the first item always flagged, unless a category id is -1.
      // Only adjacent items are compared, so categories [2, 2, 5, 5, 2] give selected [true,
      // false, true, false, true].
      int lastCategoryId = -1;
      for (int i = 0; i < size; i++) {
        DaichanbaoState item = (DaichanbaoState) getListPresenter().getItems().get(i);
        if (lastCategoryId != item.categoryId) {
          lastCategoryId = item.categoryId;
          item.selected = true;
        } else {
          item.selected = false;
        }
      }
    }
  }

  private void updateTitleWithCount(int count) {
    MyDaichanbaoListActivity activity = (MyDaichanbaoListActivity) getActivity();
    // getActivity() is null once the fragment is detached, and then the title is left alone.
    // Example: a count of 4 appends "（4）", and a count of 0 leaves the plain title.
    if (activity != null) {
      activity.updateTitle(getString(R.string.my_daichanbao_list)
          + (count > 0 ? "（" + count + "）" : ""));
    }
  }

  @Subscribe
  public void onDaichanbaoEditEvent(EditModeOnEvent event) {
    adapter.setEditMode(true);
    // The refresh redraws the rows so the adapter's new edit mode shows.
    finishRefresh();
  }

  @Subscribe
  public void onDaichanbaoEditCompleteEvent(EditModeOffEvent event) {
    adapter.setEditMode(false);
    finishRefresh();
  }

  @Subscribe
  public void onDaichanbaoRemoveEvent(DaichanbaoItemEvent event) {
    // Only the first item whose stateId matches is removed. The loop breaks right after, because
    // removal shifts the later indices. If no item matches, nothing changes.
    for (int index = 0; index < getListPresenter().getItems().size(); index++) {
      DaichanbaoState entry = (DaichanbaoState) getListPresenter().getItems().get(index);
      if (entry.stateId == event.getItemId()) {
        getListPresenter().getItems().remove(index);
        // Removing an item can change both the count and which item starts a category run, so
        // flags and title are recomputed.
        getActionBarHeight();
        finishRefresh();
        break;
      }
    }
  }
}
