/*
 * Shows saved taidong records in an expandable list with pinned group headers, loading them page
 * by page from TaidongDatabase through a PagedListTask. The task is built in onCreate, its items
 * go to the adapter in initViews, loadData drives refresh or load-more, and results come back
 * through onLoaded, which shows the list or an empty hint. A local broadcast receiver,
 * HistoryDetectReceiver, stays registered from onCreate to onDestroy.
 */
package com.bratetor.tool.taidong;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.bratetor.MamaApplication;
import com.bratetor.android.async.MessageTask;
import com.bratetor.android.device.SafeHandler;
import com.bratetor.android.device.StringUtils;
import com.bratetor.android.view.PinnedHeaderExpandableListView;
import com.bratetor.easy.b.PagedListTask;
import com.bratetor.easy.c.TemplateDataSource;
import com.bratetor.mama.common.ui.fragment.EasyFragment;
import com.bratetor.tool.taidong.adapter.TaidongHistoryAdapter;
import com.bratetor.tool.taidong.db.TaidongDatabase;

/**
 * 胎动记录界面，展示各个记录列表
 */
public class TaidongHistoryFragment extends EasyFragment {

    /**
     * initViews reads historyPresenter.getItems() for the adapter, so historyPresenter must be
     * created here first.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TemplateDataSource dbSource = new TemplateDataSource(new TaidongDatabase(MamaApplication.getInstance()),
                TaidongDatabase.GET_TAIDONG_HISTORY_LIST_ACTION, null, null);

        historyPresenter = new PagedListTask(dbSource);
        // The fragment is the task's listener, so finished loads arrive in onLoaded.
        historyPresenter.setListener(this);

        // Registered here and removed in onDestroy, so it stays active even while the fragment's
        // views are destroyed and recreated.
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(receiver, new IntentFilter("drarazo.intent.action.TAIDONG_DETECT_COMPLETE"));
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        // Runs after unregistering the receiver, undoing onCreate's setup in reverse order.
        historyPresenter.release();
        super.onDestroy();
    }

    ListView listView;
    /**
     * 历史列表适配器
     */
    private TaidongHistoryAdapter adapter;

    /**
     * Created in onCreate and released in onDestroy, so it lives as long as the fragment rather
     * than its views.
     */
    PagedListTask historyPresenter;

    @Override
    public MessageTask getPresenter() {
        return historyPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history;
    }

    @Override
    public void initViews(LayoutInflater inflater, View rootView) {
        super.initViews(inflater, rootView);

        // The cast needs R.id.list in fragment_history to be an ExpandableListView, and the
        // adapter is set only when it is a PinnedHeaderExpandableListView.
        listView = (ListView) rootView.findViewById(R.id.list);
        adapter = new TaidongHistoryAdapter(getActivity(), (ExpandableListView) listView,
                historyPresenter.getItems());

        if (listView instanceof PinnedHeaderExpandableListView) {
            PinnedHeaderExpandableListView pinnedList = (PinnedHeaderExpandableListView) listView;

            // 设置pinned view
            View pinnedView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.widget_pinned_list_item_header, listView, false);
            pinnedList.setPinnedHeaderView(pinnedView);

            // 设置分组head点击事件
            pinnedList.setOnPinnedHeaderClickListener(new HistoryCollapseClickListener(this));

            pinnedList.setAdapter(adapter);
        }

        // Text that showEmpty uses when a load finds no groups.
        setEmptyTextResId(R.string.tool_taidong_history_empty_hint);
    }

    @Override
    public void loadData(boolean loadMore) {
        getPresenter().setListener(this);
        // A refresh shows the loading view first; loading more leaves the current list on screen.
        if (loadMore) {
            historyPresenter.loadMore();
        } else {
            showLoading();
            historyPresenter.refresh();
        }
    }

    @Override
    public void onLoaded(String action) {
        // Only list loads, whose action ends in _GET_LIST, are handled here; other actions go to
        // the base class. Emptiness is judged by group count, so a result with no groups shows the
        // empty hint.
        if (StringUtils.endsWith(action, "_GET_LIST")) {
            if (adapter.getGroupCount() > 0) {
                adapter.notifyDataSetChanged();
                refreshList();
                showContent();
            } else {
                showEmpty();
            }
        } else {
            super.onLoaded(action);
        }
    }

    private Handler handler = new SafeHandler();

    private void refreshList() {
        // Posted rather than run inline, so HistoryExpandRunnable runs after onLoaded has
        // returned.
        handler.post(new HistoryExpandRunnable(this));
    }

    // 当前检测完成的时候，刷新界面
    private BroadcastReceiver receiver = new HistoryDetectReceiver(this);

}
