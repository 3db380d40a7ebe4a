/*
 * Hosts StoreFragment as the store's single page and turns the action bar's search field into a
 * tap target. The hint is shown, typing is blocked, taps go to SearchClickListener, and there is
 * no back button.
 */
package com.bratetor.store.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratetor.R;
import com.bratetor.store.ui.fragment.StoreFragment;
import com.bratetor.ui.activity.BaseSinglePaneActivity;

public class StoreActivity extends BaseSinglePaneActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFBActionBar().setDisplaySearchView(true);
        getFBActionBar().getSearchEditText().setHint(R.string.store_hint_search);
        // the search field only reacts to clicks, typing is disabled here
        getFBActionBar().getSearchEditText().setClickable(false);
        // With no key listener the EditText accepts no keyboard input, so the field stays empty
        // and keeps showing its hint.
        getFBActionBar().getSearchEditText().setKeyListener(null);
        getFBActionBar().setSearchViewClickListener(new SearchClickListener(this));
        getFBActionBar().setDisplayBackButton(false);
    }

    @Override
    protected Fragment createFragment() {
        return new StoreFragment();
    }

}
