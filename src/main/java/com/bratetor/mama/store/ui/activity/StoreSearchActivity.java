/*
 * A search screen that switches between a history fragment and a result fragment inside one
 * layout. A search starts from the search box's editor action or from a KeywordEvent posted on the
 * EventBus. search trims the text, hands it to the result fragment, shows the results, and saves
 * the keyword through SearchTask; a successful save refreshes the history. Both fragments are
 * looked up in afterInit, so search and the event handlers depend on that having run. The activity
 * stays registered on the EventBus from onCreate until onDestroy.
 */
package com.bratetor.mama.store.ui.activity;

import android.os.Bundle;

import com.bratetor.android.device.DeviceInfo;
import com.bratetor.android.device.StringUtils;
import com.bratetor.mama.common.ui.activity.BaseActivity;
import com.bratetor.mama.store.R;
import com.bratetor.mama.store.db.SearchHistoryDatabase;
import com.bratetor.mama.store.event.KeywordEvent;
import com.bratetor.mama.store.event.RemoveHistoryEvent;
import com.bratetor.mama.store.ui.fragment.StoreSearchHistoryFragment;
import com.bratetor.mama.store.ui.fragment.StoreSearchResultFragment;
import com.misalia.android.linkrouter.annotation.Link;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Link("abmm://store/search")
public class StoreSearchActivity extends BaseActivity {
    /**
     * Package-private so that SearchTask can refresh it after a keyword is saved.
     */
    StoreSearchHistoryFragment historyFragment;
    private StoreSearchResultFragment resultFragment;
    /**
     * Package-private so that SearchTask can save keywords through it from its background thread.
     */
    SearchHistoryDatabase historyDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getFBActionBar().setDisplaySearchView(true);
        getFBActionBar().getSearchEditText().setHint(R.string.store_search_hint);

        getFBActionBar().getSearchEditText().setOnEditorActionListener(new SearchEditorActionListener(this));
        getFBActionBar().getSearchEditText().addTextChangedListener(new SearchTextWatcher(this));

        historyDao = new SearchHistoryDatabase(this);

        // Registration comes after historyDao is created, so an event handler that leads to a
        // search finds the DAO in place.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from being delivered to an activity
        // that is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        historyFragment = (StoreSearchHistoryFragment) getSupportFragmentManager().findFragmentById(R.id
                .fragment_store_search_history);
        resultFragment = (StoreSearchResultFragment) getSupportFragmentManager().findFragmentById(R.id
                .fragment_store_search_result);
        // At startup the history is visible and the results are hidden.
        historyFragment.showRootView();
        resultFragment.hideRootView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.store_activity_search;
    }

    void search() {
        String text = StringUtils.trim(getFBActionBar().getSearchEditText().getText().toString());
        // Empty or whitespace-only input is ignored; for example, "  " trims to empty and nothing
        // happens.
        if (!StringUtils.isEmpty(text)) {
            DeviceInfo.hideSoftKeyboard(this);
            resultFragment.search(text);
            showResult();
            // The keyword is saved in the background after the result fragment has already been
            // told to search.
            new SearchTask(this, text).execute();
        }
    }

    private void showResult() {
        historyFragment.hideRootView();
        resultFragment.showRootView();
    }

    final void showHistory() {
        historyFragment.showRootView();
        resultFragment.hideRootView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreSearchEvent(KeywordEvent event) {
        getFBActionBar().getSearchEditText().setText(event.keyword);
        // Puts the cursor after the inserted keyword, so further typing continues from the end.
        getFBActionBar().getSearchEditText().setSelection(event.keyword.length());
        // search reads the box again, so a keyword from an event is also trimmed and ignored if it
        // is blank.
        search();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreSearchRemoveHistoryEvent(RemoveHistoryEvent event) {
        historyFragment.refresh();
    }
}
