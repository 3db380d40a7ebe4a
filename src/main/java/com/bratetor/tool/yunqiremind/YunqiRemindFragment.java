/*
 * Lists pregnancy advice grouped by week. The presenter comes from LinkRouter as a PagedListTask.
 * When its "_GET_LIST" load finishes, onLoaded turns the YunqiRemind list into RemindEntry rows
 * with a header before each week's advice, refills the items list that the adapter shares, works
 * out the user's current pregnancy week and schedules a scroll to that week's header, and only
 * then passes the tag to the base class.
 */
package com.bratetor.tool.yunqiremind;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.bratetor.android.easyrecyclerview.layoutmanager.section.EasySectionLayoutManager;
import com.bratetor.android.async.MessageTask;
import com.bratetor.android.util.collection.ArrayUtils;
import com.bratetor.android.device.StringResources;
import com.bratetor.easy.b.PagedListTask;
import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.mama.common.model.RemindEntry;
import com.bratetor.mama.common.model.YunqiRemind;
import com.bratetor.mama.common.ui.fragment.EasyRecyclerFragment;
import com.bratetor.mama.common.util.PackageHelper;
import com.bratetor.mama.common.util.PregnancyDateUtils;
import com.bratetor.tool.yunqiremind.adapter.YunqiRemindAdapter;
import com.misalia.android.linkrouter.LinkRouter;

import java.util.Date;
import java.util.List;

public class YunqiRemindFragment extends EasyRecyclerFragment {

    private List<RemindEntry> items = ArrayUtils.newArrayList();

    private YunqiRemindAdapter adapter;

    /**
     * Current pregnancy week from the account, or -1 when pregnancy info is missing;
     * scrollToCurrentMonth compares it plus one with header ids.
     */
    private int todayIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new YunqiRemindAdapter(getActivity(), items);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yunqi_remind_main;
    }

    @Override
    public void initViews(LayoutInflater inflater, View rootView) {
        super.initViews(inflater, rootView);
        getRecyclerView().setLayoutManager(new EasySectionLayoutManager(getContext()));
        getRecyclerView().setMoreProgressEnabled(false);
    }

    @Override
    public void onLoaded(String tag) {
        if ("_GET_LIST".equals(tag)) {
            // A header is added on every change of week, so the list is expected to be ordered by
            // week.
            List<YunqiRemind> remindList = getListPresenter().getItems();

            List<RemindEntry> displayItems = ArrayUtils.newArrayList();

            // lastItem tracks the previous week, count is the number of headers added so far, and
            // position is the index of the current week's header, which is also stored on every
            // advice row of that week.
            YunqiRemind lastItem = null;
            int count = 0;
            int position = 0;
            // A week header (type 0) is inserted before the first advice (type 1) of each week
            for (int i = 0; i < remindList.size(); i++) {
                YunqiRemind item = remindList.get(i);
                if (lastItem == null || lastItem.week != item.week) {
                    // This is the header's index in displayItems: i advices plus count earlier
                    // headers. For weeks [0, 0, 1], the week-1 header is at 2 + 1 = 3.
                    position = i + count;
                    if (item.week == 0) {
                        RemindEntry entry = new RemindEntry(0, item.week, StringResources.getString4(getActivity(), R.string.before_pregnancy_month), position);
                        displayItems.add(entry);
                    } else {
                        RemindEntry entry = new RemindEntry(0, item.week, StringResources.getFormattedString(getActivity(), R.string.pregnancy_month, new Object[]{item.week - 1}), position);
                        displayItems.add(entry);
                    }
                    count++;
                }

                // Advice rows carry their week header's index; the adapter uses it for the section
                // layout.
                RemindEntry adviceDisplayItem = new RemindEntry(1, item, position);
                displayItems.add(adviceDisplayItem);
                lastItem = item;
            }

            // The list is cleared and refilled rather than replaced, because the adapter holds
            // this same list object.
            this.items.clear();
            this.items.addAll(displayItems);

            UserAccount userAccount = UserAccount.getInstance(getActivity());
            if (!userAccount.isPregnancyInfoMissing()) {
                Date beginDate = userAccount.getPregnancyBeginDate();
                Date today = PackageHelper.getCalendar().getTime();
                todayIndex = PregnancyDateUtils.pregnancyWeeks(beginDate, today, userAccount.getMenstrualPeriod());
            } else {
                // With -1, the scroll looks for a header whose id is 0.
                todayIndex = -1;
            }

            scrollToCurrentMonth();

            super.onLoaded(tag);
        }
    }

    /**
     * Finds the first header (type 0) whose id equals todayIndex + 1 and posts a scroll to its
     * index; for todayIndex 5 it looks for id 6. If no header matches, nothing scrolls.
     */
    private void scrollToCurrentMonth() {
        int count = items.size();
        for (int i = 0; i < count; i++) {
            RemindEntry entry = items.get(i);
            if (entry.type == 0 && entry.id == todayIndex + 1) {
                // Posted with a 10 ms delay, so the scroll runs later from the view's message
                // queue and not inside this call.
                getRecyclerView().postDelayed(new ScrollToPositionTask(this, i), 10);
                break;
            }
        }
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public MessageTask createPresenter(Bundle savedInstanceState) {
        // The presenter is looked up by URI and cast; a non-null object of another type makes the
        // cast throw.
        return (PagedListTask) LinkRouter.objectForUri("abmm://learn/remindbusiness");
    }

}
