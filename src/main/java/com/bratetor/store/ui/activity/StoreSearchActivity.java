/*
 * Runs the store search screen, where the action-bar search field feeds performSearch. That method
 * swaps a history fragment for a result fragment and saves the keyword. Both fragments come from
 * the layout and are looked up in onPostInit. The activity is registered on the default EventBus
 * from onCreate to onDestroy, so a chosen keyword or a changed history reaches it as an event.
 */
package com.bratetor.store.ui.activity;

import android.content.Context;
import android.os.Bundle;

import com.bratetor.R;
import com.bratetor.common.util.StringUtils;
import com.bratetor.store.db.SearchHistoryDatabase;
import com.bratetor.store.event.SearchHistoryChangedEvent;
import com.bratetor.store.event.SearchKeywordEvent;
import com.bratetor.store.ui.fragment.StoreSearchHistoryFragment;
import com.bratetor.store.ui.fragment.StoreSearchResultFragment;
import com.bratetor.ui.activity.BaseActivity;
import com.bratetor.util.ActivityLauncher;

import de.greenrobot.event.EventBus;

public class StoreSearchActivity extends BaseActivity {
    SearchHistoryDatabase searchHistory;
    StoreSearchHistoryFragment historyFragment;
    private StoreSearchResultFragment resultFragment;

    public static void start(Context context) {
        ActivityLauncher.start(context, StoreSearchActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFBActionBar().setDisplaySearchView(true);
        getFBActionBar().getSearchEditText().setHint(R.string.store_hint_search);
        getFBActionBar().getSearchEditText().setOnEditorActionListener(new SearchEditorActionListener(this));
        getFBActionBar().getSearchEditText().addTextChangedListener(new SearchTextWatcher(this));
        this.searchHistory = new SearchHistoryDatabase(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        // Both fields stay null until this runs, so performSearch and the event handlers depend on
        // it. The casts require the layout's history and result ids to hold these fragment types.
        this.historyFragment = (StoreSearchHistoryFragment) getSupportFragmentManager().findFragmentById(R.id.history);
        this.resultFragment = (StoreSearchResultFragment) getSupportFragmentManager().findFragmentById(R.id.result);
        this.historyFragment.show();
        this.resultFragment.hide();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_search;
    }

    void performSearch() {
        // Input is trimmed first, so "  shoes " searches "shoes" and an all-space entry counts as
        // empty and is ignored.
        String input = StringUtils.trim(getFBActionBar().getSearchEditText().getText().toString());
        if (!StringUtils.isEmpty(input)) {
            ActivityLauncher.hideSoftInput(this);
            this.resultFragment.search(input);
            showResult();
            // The keyword is saved only after the result fragment has started its request, and
            // only for non-empty input.
            new SaveSearchHistoryTask(this, input).execute(new Void[0]);
        }
    }

    private void showResult() {
        this.historyFragment.hide();
        this.resultFragment.show();

    }

    final void showHistory() {
        this.historyFragment.show();
        this.resultFragment.hide();
    }

    public void onEventMainThread(SearchKeywordEvent event) {
        getFBActionBar().getSearchEditText().setText(event.keyword);
        // Places the cursor after the inserted keyword, e.g. at index 5 for "shoes".
        getFBActionBar().getSearchEditText().setSelection(event.keyword.length());
        // performSearch reads the field back, so an event keyword goes through the same trimming
        // and empty check as typed input.
        performSearch();
    }

    public void onEventMainThread(SearchHistoryChangedEvent event) {
        this.historyFragment.reloadList();
    }

}
