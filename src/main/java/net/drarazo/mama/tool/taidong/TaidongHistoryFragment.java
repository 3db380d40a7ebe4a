/*
 * Lists Taidong history records in a pinned-header expandable list fed by a DataLoader over
 * TaidongDataStore's list query. Loading starts once the host activity is created, and results
 * come back through onTaskComplete, which shows either the list or the empty text. The fragment
 * also listens for a local TAIDONG_DETECT_COMPLETE broadcast through DetectCompleteReceiver. The
 * loader and the receiver registration both last from onCreate to onDestroy.
 */
package net.drarazo.mama.tool.taidong;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.feiben.template.data.DataSource;
import android.feiben.template.fragment.BaseListFragment;
import android.feiben.template.loader.DataLoader;
import android.feiben.util.MainHandler;
import android.feiben.util.StringUtils;
import android.feiben.view.PinnedHeaderExpandableListView;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import net.drarazo.mama.R;
import net.drarazo.mama.YunApplication;
import net.drarazo.mama.tool.data.TaidongDataStore;
import net.drarazo.mama.tool.taidong.adapter.TaidongHistoryAdapter;

public class TaidongHistoryFragment extends BaseListFragment {

    DataLoader dataLoader;

    private TaidongHistoryAdapter adapter;

    private Handler handler;
    
    private BroadcastReceiver detectReceiver;
    
    /**
     * The handler and receiver are created up front, so onCreate can register the receiver and
     * later code can post to the main thread.
     */
    public TaidongHistoryFragment() {
        super();
        handler = new MainHandler();
        detectReceiver = new DetectCompleteReceiver(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loader is built in onCreate, before onCreateView runs initViews, because initViews
        // hands dataLoader.getData() to the adapter.
        DataSource dataSource = new DataSource(new TaidongDataStore(YunApplication.getInstance()), TaidongDataStore.LIST_QUERY, null,
                null);
        dataLoader = new DataLoader(dataSource);
        dataLoader.setCallback(this);
        
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(detectReceiver, new IntentFilter("drarazo.intent.action.TAIDONG_DETECT_COMPLETE"));
    }

    @Override
    public void onDestroy() {
        // Undoes both setup steps from onCreate: the receiver is unregistered and the loader
        // released, so neither outlives the fragment.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(detectReceiver);
        dataLoader.release();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_taidong_history, null);
        initViews(inflater, view);
        return view;
    }
    
    @Override
    protected void initViews(LayoutInflater inflater, View view) {
        super.initViews(inflater, view);
        
        // The adapter is given dataLoader.getData() once here; onTaskComplete later only notifies
        // it of changes rather than replacing it.
        this.adapter = new TaidongHistoryAdapter(getActivity(), (ExpandableListView) getContentListView(),
                dataLoader.getData());
        
        // Pinned header, header clicks and the adapter are attached only when the content list is
        // a PinnedHeaderExpandableListView.
        if (getContentListView() instanceof PinnedHeaderExpandableListView) {
            PinnedHeaderExpandableListView listView = (PinnedHeaderExpandableListView) getContentListView();
            View view_header = LayoutInflater.from(getActivity()).inflate(
                    R.layout.item_taidong_history_list_group, getContentListView(), false);
            listView.setPinnedHeaderView(view_header);
            listView.setOnPinnedHeaderClickListener(new PinnedHeaderClickListener(this));
            listView.setAdapter(adapter);
        }
        
        setEmptyText(R.string.no_result_taidong);
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load runs once the host activity exists.
        refresh();
    }

    @Override
    protected void refresh() {
        super.refresh();
        // Content is hidden while loading; onTaskComplete then shows either the list or the empty
        // state.
        showContent(false);
        dataLoader.load();
    }

    @Override
    public void onTaskComplete(String tag) {
        // Only the GET_LIST tag is handled here: with at least one group the list is refreshed and
        // shown, with zero groups the empty text is shown, and any other tag goes to the base
        // class.
        if (StringUtils.equals(tag, "GET_LIST")) {
            if (adapter.getGroupCount() > 0) {
                adapter.notifyDataSetChanged();
                // ListRefreshRunnable runs in a later main-thread message, after this callback has
                // returned.
                scheduleListRefresh();
                showContent(true);
            } else {
                showEmpty(false);
            }
        } else {
            super.onTaskComplete(tag);
        }
    }

    private void scheduleListRefresh() {
        handler.post(new ListRefreshRunnable(this));
    }
}
