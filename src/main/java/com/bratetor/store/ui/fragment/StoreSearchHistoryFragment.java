/*
 * Shows the search screen's starting list, combining saved searches from SearchHistoryDatabase
 * with hot searches from StoreApi.hotSearch(). Two presenters feed one SearchHistoryAdapter.
 * listPresenter loads the history rows and is the one getPresenter returns, while historyPresenter
 * fetches hot searches under the action tag "search_hot". The request callbacks tell the two apart
 * by tag, and StoreSearchActivity calls reloadList when the saved history changes.
 */
package com.bratetor.store.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.bratetor.R;
import com.bratetor.common.util.StringUtils;
import com.bratetor.easy.fetcher.HttpFetcher;
import com.bratetor.easy.fetcher.ItemFetcher;
import com.bratetor.easy.fragment.EasyRecyclerFragment;
import com.bratetor.easy.presenter.ListPresenter;
import com.bratetor.loader.DataLoader;
import com.bratetor.store.api.StoreApi;
import com.bratetor.store.db.SearchHistoryDatabase;
import com.bratetor.store.ui.adapter.SearchHistoryAdapter;
import com.bratetor.store.ui.view.SearchHistoryItemView;

public class StoreSearchHistoryFragment extends EasyRecyclerFragment {
    private ListPresenter listPresenter;
    private SearchHistoryAdapter adapter;
    private ListPresenter historyPresenter;
    private final String searchTag;

    public StoreSearchHistoryFragment() {
        searchTag = "search_hot";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HttpFetcher dataSource = new HttpFetcher(StoreApi.hotSearch(), new HotSearchTypeToken(this).getType());
        this.historyPresenter = new ListPresenter(dataSource, "search_hot");
        // The "search_hot" tag given to this presenter is how its results are recognised in the
        // callbacks below.
        this.historyPresenter.setCallback(this);
        ItemFetcher createAdapterDataSource = new ItemFetcher(new SearchHistoryDatabase(getActivity()), SearchHistoryDatabase.TABLE_NAME, null);
        this.listPresenter = new ListPresenter(createAdapterDataSource);
        // The adapter is built over listPresenter.getItems(), and hot searches are handed to it
        // separately on success.
        this.adapter = new SearchHistoryAdapter(getActivity(), this.listPresenter.getItems(), SearchHistoryItemView.class);
    }

    @Override
    protected void onBindViews(LayoutInflater inflater, View view) {
        super.onBindViews(inflater, view);
        getRecyclerView().setRefreshEnabled(false);
    }

    @Override
    protected void loadContent(boolean isOnCreateLoad) {
        super.loadContent(isOnCreateLoad);
        // Starts the hot-search request besides the base load, so the two lists are fetched
        // together and may finish in either order.
        this.historyPresenter.load();
    }

    /**
     * Reloads only the saved history; the hot searches are not fetched again.
     */
    public void reloadList() {
        this.listPresenter.load();
    }

    @Override
    public void onRequestSuccess(String actionTag) {
        if (StringUtils.isEqual(actionTag, "search_hot")) {
            // Hot searches refresh the adapter but do not call showContent, which waits for the
            // history result.
            this.adapter.setHotSearches(this.historyPresenter.getItems());
            notifyDataChanged();
        } else if (StringUtils.isEqual(actionTag, "_GET_LIST")) {
            // An empty history switches the adapter to its empty-history display, otherwise to the
            // list, and in both cases the content is shown.
            if (this.listPresenter.getItems().isEmpty()) {
                this.adapter.showEmptyHistory();
            } else {
                this.adapter.showHistory();
            }
            notifyDataChanged();
            showContent();
        } else {
            super.onRequestSuccess(actionTag);
        }
    }

    @Override
    public void onRequestError(String actionTag, int errorCode, String errMsg) {
        // A failed hot-search request changes nothing. A failed history load still shows the
        // content with whatever items the presenter holds.
        if (!StringUtils.isEqual(actionTag, "search_hot")) {
            if (StringUtils.isEqual(actionTag, "_GET_LIST")) {
                if (this.listPresenter.getItems().isEmpty()) {
                    this.adapter.showEmptyHistory();
                } else {
                    this.adapter.showHistory();
                }
                showContent();
            } else {
                super.onRequestError(actionTag, errorCode, errMsg);
            }
        }
    }

    @Override
    public DataLoader getPresenter() {
        return this.listPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.store_fragment_goods;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return this.adapter;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // A new LinearLayoutManager is built on each call.
        return new LinearLayoutManager(getActivity());
    }
}
