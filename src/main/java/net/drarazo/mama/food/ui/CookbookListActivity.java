/*
 * Hosts a CookbookListFragment under a title bar whose text comes from the "extra_title" extra.
 * createFragment forwards all intent extras as the fragment's arguments, so the "extra_data"
 * section it needs must be in the launching Intent.
 */
package net.drarazo.mama.food.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;

public class CookbookListActivity extends BaseSinglePaneActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getTitleBar().setTitle(getIntent().getStringExtra("extra_title"));
		getTitleBar().setBackButtonClickListener((View.OnClickListener) null);
	}

	@Override
	protected Fragment createFragment() {
		CookbookListFragment fragment = new CookbookListFragment();
		fragment.setArguments(intentToBundle(getIntent()));
		return fragment;
	}

}
