/*
 * Shows the week picker and the hint content for the selected week. currentWeek, a zero-based
 * index, is set from the pregnancy calculator, from a tap in the horizontal list, or from the week
 * the detail screen left in the application object. Each of these paths calls refreshWeek, which
 * updates the list selection and the countdown and then fetches week currentWeek + 1. A
 * WeekChangedEvent on the EventBus recomputes everything; the registration made in onCreate is
 * undone in onDestroy.
 */
package com.bratetor.huaiyun.ui.fragment;

import android.feiben.util.ViewUtil;
import android.feiben.inject.annotation.InjectView;
import android.feiben.inject.annotation.event.OnClick;
import android.feiben.view.HorizontalListView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;

import com.bratetor.MamaApplication;
import com.bratetor.easy.loader.ItemLoader;
import com.bratetor.easy.fetcher.ItemFetcher;
import com.bratetor.easy.parser.DefaultItemParser;
import com.bratetor.easy.fragment.EasyFragment;
import com.bratetor.huaiyun.api.WeekHintApi;
import com.bratetor.huaiyun.event.WeekChangedEvent;
import com.bratetor.huaiyun.model.WeekHintData;
import com.bratetor.huaiyun.util.PregnancyCalculator;
import com.bratetor.huaiyun.ui.adapter.WeekHintAdapter;
import com.bratetor.huaiyun.ui.activity.WeekHintDetailActivity;
import com.bratetor.huaiyun.ui.view.CountdownView;
import com.bratetor.huaiyun.ui.view.WeekHintView;
import com.bratetor.ui.activity.SelectRoleActivity;

import de.greenrobot.event.EventBus;

public class WeekHintFragment extends EasyFragment {

    WeekHintAdapter adapter;

    ItemLoader itemLoader;

    ItemFetcher itemFetcher;

    @InjectView(2131492943)
    ScrollView scrollView;

    @InjectView(2131493013)
    HorizontalListView weekList;

    @InjectView(2131493015)
    CountdownView countdownView;

    @InjectView(2131493016)
    private WeekHintView hintView;

    @InjectView(2131493017)
    View roleTipView;

    /**
     * Zero-based index of the selected week; the request id is this value plus one.
     */
    private int currentWeek;

    @OnClick(2131493017)
    public void onRoleChangeTipClick(View v) {
        SelectRoleActivity.start(v.getContext(), false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        itemFetcher = new ItemFetcher(new WeekHintApi(MamaApplication.getInstance()), WeekHintApi.API_BASE_URL,
                new DefaultItemParser());
        itemLoader = new ItemLoader(itemFetcher);
        itemLoader.setCallback(this);

        // greenrobot EventBus delivers events to public onEvent methods, so onEvent below runs
        // once the fragment is registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return 2130903085;
    }

    @Override
    protected void onBindViews(LayoutInflater inflater, View parent) {
        super.onBindViews(inflater, parent);

        adapter = new WeekHintAdapter(getActivity(), null);
        weekList.setAdapter(adapter);
        weekList.setSelector(getResources().getDrawable(2130837732));
        weekList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions are zero-based week indexes, on the same scale as currentWeek.
                currentWeek = position;
                refreshWeek();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set by WeekHintDetailActivity.onBackPressed. The value stays in the application object
        // after being read, so each later resume compares again but refreshes only when it differs
        // from the selected week.
        Integer weekIndex = (Integer) MamaApplication.getInstance().get(
                WeekHintDetailActivity.class.getName() + "_week");
        if (weekIndex != null && weekIndex != adapter.getSelectedWeek()) {
            // 周提示列表的周跟详情的周不同时，需要更新
            currentWeek = weekIndex;
            refreshWeek();
        }
    }

    @Override
    protected void loadContent(boolean pullToRefresh) {
        // Clamped to 0..40: a calculator value of 45 becomes 40, and -1 becomes 0.
        int weeks = PregnancyCalculator.getCurrentWeek();
        currentWeek = Math.min(weeks, 40);
        currentWeek = Math.max(currentWeek, 0);
        // True only when no clamping happened, so the list's max week changes only for in-range
        // values, itself capped by the list's item count.
        if (currentWeek == weeks) {
            // 当前周在范围内时，以当前周作为周列表的最大周
            adapter.setMaxWeek(Math.min(weeks, weekList.getCount()));
        }
        // The role tip appears only for the last three indexes, 38 to 40.
        if (currentWeek > 37) {
            ViewUtil.setViewsVisibility(View.VISIBLE, roleTipView);
        } else {
            ViewUtil.setViewsVisibility(View.GONE, roleTipView);
        }

        refreshWeek();
    }

    private void refreshWeek() {
        showLoading();
        // The selection is capped at the list's item count.
        adapter.setSelectedWeek(Math.min(currentWeek, weekList.getCount()));
        adapter.notifyDataSetChanged();
        weekList.setSelection(Math.min(currentWeek, weekList.getCount()));
        // The countdown shows only when the selected week is the adapter's today week.
        if (currentWeek == adapter.getTodayWeek()) {
            countdownView.setVisibility(View.VISIBLE);
        } else {
            countdownView.setVisibility(View.GONE);
        }
        // The API expects the one-based week number; for example, index 9 requests id 10.
        itemFetcher.getParams().put("id", String.valueOf(currentWeek + 1));
        itemLoader.load();
    }

    @Override
    public void onRequestSuccess(String tag) {
        if (tag.equals("_GET_ITEM")) {
            showContent();

            hintView.setData((WeekHintData) itemLoader.getData());
            // Returns to the top so the new week's content starts from its beginning.
            scrollView.scrollTo(0, 0);
        } else {
            super.onRequestSuccess(tag);
        }
    }

    @Override
    public View[] getContentViews() {
        return new View[]{scrollView};
    }

    /**
     * Recomputes currentWeek from the calculator, which replaces any week the user had picked
     * manually.
     */
    public void onEvent(WeekChangedEvent event) {
        countdownView.refresh();

        loadContent(false);
    }

    @Override
    public void onDestroy() {
        if (itemLoader != null) {
            itemLoader.release();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
