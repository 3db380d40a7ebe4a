/*
 * Lists local search history, with hot searches from the API as a header and a clear-history view
 * as a footer. Two presenters report to this fragment. The base list presenter reads history from
 * SearchHistoryDatabase, and a second PagedListTask loads hot searches under the task name
 * "search_hot". onLoaded and onError tell the two apart by task name and show or hide the header
 * and footer depending on whether items came back.
 */
package com.bratetor.mama.store.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.bratetor.android.async.MessageTask;
import com.bratetor.android.device.StringUtils;
import com.bratetor.easy.adapter.EasyRecyclerAdapter;
import com.bratetor.easy.c.ApiDataSource;
import com.bratetor.easy.c.TemplateDataSource;
import com.bratetor.easy.b.PagedListTask;
import com.bratetor.mama.common.ui.fragment.EasyRecyclerFragment;
import com.bratetor.mama.store.GoodsApi;
import com.bratetor.mama.store.R;
import com.bratetor.mama.store.db.SearchHistoryDatabase;
import com.bratetor.mama.store.ui.view.SearchHistoryViewHolder;
import com.bratetor.mama.store.ui.view.StoreSearchClearHistoryView;
import com.bratetor.mama.store.ui.view.StoreSearchHotView;

/**
 * 搜索历史
 */
public class StoreSearchHistoryFragment extends EasyRecyclerFragment {
    /**
     * Task name given to the hot presenter and compared in onLoaded and onError to route its
     * callbacks.
     */
    private final String hotType = "search_hot";
    private PagedListTask hotPresenter;
    private EasyRecyclerAdapter adapter;
    private StoreSearchHotView hotView;
    private StoreSearchClearHistoryView clearHistoryView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ApiDataSource hotTask = new ApiDataSource(GoodsApi.hotSearchRequest(), GoodsApi.hotSearchType());

        hotPresenter = new PagedListTask(hotTask, hotType);
        hotPresenter.setListener(this);

        // Rows are built by SearchHistoryViewHolder from the history presenter's items.
        adapter = new EasyRecyclerAdapter<>(getActivity(), getListPresenter().getItems(), SearchHistoryViewHolder.class);
    }

    @Override
    public void initViews(LayoutInflater inflater, View view) {
        super.initViews(inflater, view);

        // Neither an empty view nor a load-more spinner is shown for this list.
        getRecyclerView().setShowEmpty(false);
        getRecyclerView().setMoreProgressEnabled(false);

        hotView = new StoreSearchHotView(getContext());
        clearHistoryView = new StoreSearchClearHistoryView(getContext());

        getRecyclerView().addHeaderView(hotView);
        getRecyclerView().addFooterView(clearHistoryView);
    }

    @Override
    public void loadData(boolean isInit) {
        super.loadData(isInit);
        // Every load, refresh included, also fetches hot searches, whose result comes back through
        // onLoaded under hotType.
        hotPresenter.loadMore();
    }

    /**
     * Only asks the history presenter to load more, and returns nothing.
     */
    public void getActionBarHeight() {
        getListPresenter().loadMore();
    }

    @Override
    public void onLoaded(String task) {
        if (StringUtils.equals(task, hotType)) {

            // A null or empty hot list hides the header rather than showing an empty block.
            if (hotPresenter.getItems() == null || hotPresenter.getItems().isEmpty()) {
                hotView.hide();
            } else {
                hotView.setData(hotPresenter.getItems());
                hotView.show();
            }

            // The refresh state ends when the hot-search result arrives.
            finishRefresh();
        } else if (StringUtils.equals(task, "_GET_LIST")) {
            // "_GET_LIST" is the task name this fragment treats as the history list; the
            // clear-history footer shows only when history has entries.
            if (getListPresenter().getItems().isEmpty()) {
                getRecyclerView().hideFooterViews();
            } else {
                getRecyclerView().showFooterViews();
            }

            super.onLoaded(task);
        } else {
            super.onLoaded(task);
        }
    }

    @Override
    public void onError(String task, int code, String message) {
        if (StringUtils.equals(task, hotType)) {
            // failures of the hot-search request are ignored
        } else if (StringUtils.equals(task, "_GET_LIST")) {
            if (getListPresenter().getItems().isEmpty()) {
                getRecyclerView().hideFooterViews();
            } else {
                getRecyclerView().showFooterViews();
            }

            // A history failure keeps the content (the hot searches) shown instead of going to the base
            // error handler.
            showContent();
        } else {
            super.onError(task, code, message);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_easy_recycler;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public MessageTask createPresenter(Bundle savedInstanceState) {
        // History is read from SearchHistoryDatabase through getSearchHistoryAction, with no extra
        // argument.
        TemplateDataSource dataSource = new TemplateDataSource(new SearchHistoryDatabase(getActivity()), SearchHistoryDatabase.getSearchHistoryAction, null);
        return new PagedListTask(dataSource);
    }
}
