/*
 * Shows the week hint screen: a horizontal strip of WeekDateAdapter's 41 week cells above the
 * selected week's content in YunWeekHintView. loadData works out the current pregnancy week,
 * clamps it to a selected index of 0 to 40, and updateWeekView marks that index, shows or hides
 * the countdown and starts a fetch for week selectedWeek + 1. onLoaded puts the result into
 * weekHintView and scrolls to the top. Date-change events from EventBus rerun loadData;
 * registering in onCreate is paired with unregistering in onDestroy.
 */
package com.bratetor.mama.learn.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import com.bratetor.android.ABApplication;
import com.bratetor.android.device.ViewUtils;
import com.bratetor.android.view.HorizontalListView;
import com.bratetor.easy.b.FetchTask;
import com.bratetor.easy.c.TemplateDataSource;
import com.bratetor.easy.params.ParamMap;
import com.bratetor.mama.common.holder.DateHolder;
import com.bratetor.mama.common.ui.fragment.EasyFragment;
import com.bratetor.mama.common.util.PregnancyDateUtils;
import com.bratetor.mama.learn.R;
import com.bratetor.mama.learn.dao.RemindProvider;
import com.bratetor.mama.learn.model.WeekContent;
import com.bratetor.mama.learn.ui.adapter.WeekDateAdapter;
import com.bratetor.mama.learn.ui.view.CountdownView;
import com.bratetor.mama.learn.ui.view.YunWeekHintView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Week hint fragment.
 */
public class WeekHintFragment extends EasyFragment {

  private ScrollView scrollView;

  HorizontalListView dateList;

  private YunWeekHintView weekHintView;

  CountdownView countdownView;

  private View roleChangeTip;
  TemplateDataSource dataLoader;
  FetchTask     weekPresenter ;
  WeekDateAdapter dateAdapter;
  /** The selected pregnancy week. */
  private int selectedWeek;

  /**
   * Default constructor.
   */
  public WeekHintFragment() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    dataLoader = new TemplateDataSource(new RemindProvider(ABApplication.getInstance().getApplicationContext()),RemindProvider.ACTION_GET_WEEK_HINT,  new ParamMap());
    weekPresenter = new FetchTask(dataLoader);
    weekPresenter.setListener(this);
    EventBus.getDefault().register(this);
  }

  /**
   * Get layout id.
   *
   * @return  the layout id.
   */
  @Override
  public int getLayoutId() {
    return R.layout.fragment_huaiyun_week_hint;
  }

  @Override
  public void initViews(LayoutInflater inflater, View view) {
    super.initViews(inflater, view);
    scrollView = (ScrollView) view.findViewById(R.id.content);
    dateList = (HorizontalListView) view.findViewById(R.id.date_listview);
    weekHintView = (YunWeekHintView) view.findViewById(R.id.week_hint_view);
    countdownView = (CountdownView) view.findViewById(R.id.countdown_view);
    roleChangeTip = view.findViewById(R.id.role_change_tip);
    // The listener is given this fragment so it can act on its state.
    roleChangeTip.setOnClickListener(new SelectRoleClickListener(this));

    // A null list is fine here because WeekDateAdapter returns a fixed count of 41 for getCount.
    dateAdapter = new WeekDateAdapter(getActivity(), null);

    dateList.setAdapter(dateAdapter);
    dateList.setSelector(getResources().getDrawable(R.drawable.transparent));
    dateList.setOnItemClickListener(new WeekHintItemClickListener(this));
  }

  @Override
  public void loadData(boolean state) {

    int currentWeek = PregnancyDateUtils.getCurrentPregnancyWeek();
    // Clamped to 0 to 40: a current week of 43 selects 40, -2 selects 0, and 12 stays 12.
    selectedWeek = Math.min(currentWeek, 40);
    selectedWeek = Math.max(selectedWeek, 0);

    // The current week is marked only when clamping changed nothing. Otherwise the adapter keeps
    // its earlier value, -1 on first load.
    if (selectedWeek == currentWeek) {
      dateAdapter.setCurrentWeek(Math.min(currentWeek, dateList.getCount()));
    }

    // The role change tip shows only for selected indexes 38 to 40.
    if(selectedWeek > 37){
      ViewUtils.setViewsVisibility(View.VISIBLE, new View[] {roleChangeTip});
    }
    else{
      ViewUtils.setViewsVisibility(View.GONE, new View[] {roleChangeTip});
    }

    updateWeekView();


  }

  private void updateWeekView() {

    showLoading();
    // Caps the index at the list's item count before marking and scrolling to it.
    dateAdapter.setSelectedWeek(Math.min(selectedWeek, dateList.getCount()));
    dateAdapter.notifyDataSetChanged();
    dateList.setSelection(Math.min(selectedWeek, dateList.getCount()));
    // The countdown shows only when the selected index equals the marked current week, so a
    // clamped week hides it.
    if (selectedWeek == dateAdapter.getCurrentWeek()) {
      countdownView.setVisibility(View.VISIBLE);
    } else {
      countdownView.setVisibility(View.GONE);
    }
    // The request id is one-based and passed as a string: index 0 fetches "1".
    dataLoader.getParams().putParam( "id", String.valueOf(selectedWeek + 1));
      // The result is read back in onLoaded when the _GET_ITEM tag arrives.
      weekPresenter.execute();

  }

  @Override
  public void onLoaded(String tag) {
    if (tag.equals("_GET_ITEM")) {
      showContent();
      weekHintView.setData((WeekContent) weekPresenter.getResult());
      // Resets the scroll so a newly loaded week starts at its top.
      scrollView.scrollTo(0, 0);
    } else {
      super.onLoaded(tag);
    }


  }

  @Override
  public View[] getContentViews() {
    // The scroll view is the content area handed to the base fragment.
    return new View[] { scrollView };
  }



  @Subscribe
  public void onYuchanqiChangeEvent(DateHolder event) {
    countdownView.updateViews();
    loadData(false);
  }

  @Override
  public void onDestroy() {
    // Unregistering is needed because onCreate registered. Without it EventBus keeps a reference
    // and keeps delivering events to a destroyed fragment.
    if (weekPresenter != null) {
      weekPresenter.release();
    }
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }
}
