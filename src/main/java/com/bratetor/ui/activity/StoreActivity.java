/*
 * Store screen whose action bar shows a search field that acts only as a button. Its content
 * fragment is resolved from a link route.
 */
package com.bratetor.ui.activity;

import android.support.v4.app.Fragment;

import com.bratetor.R;
import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;
import com.misalia.android.linkrouter.LinkRouter;

public class StoreActivity extends BaseSinglePaneActivity {

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getFBActionBar().setDisplaySearchView(true);
		getFBActionBar().getSearchEditText().setHint(R.string.search_product_hint);
		// Without a key listener the field cannot be typed into; taps are handled by
		// StoreSearchClickListener.
		getFBActionBar().getSearchEditText().setClickable(false);
		getFBActionBar().getSearchEditText().setKeyListener(null);
		getFBActionBar().setSearchViewClickListener(new StoreSearchClickListener(this));
		getFBActionBar().setDisplayBackButton(false);
	}

	@Override
	protected Fragment createFragment() {
		// The object registered for this URI must be a Fragment, or the cast throws
		// ClassCastException.
		return (Fragment) LinkRouter.objectForUri("abmm://store/fragment");
	}
}
