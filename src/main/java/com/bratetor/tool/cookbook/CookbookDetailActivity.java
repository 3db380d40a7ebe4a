/*
 * Single-pane screen that shows one recipe: start packs the recipe's name and id into the launch
 * extras, onCreate puts the name in the title bar, and initViews hands those same extras to a
 * CookbookDetailFragment, which fetches and shows the recipe.
 */
package com.bratetor.tool.cookbook;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratetor.helper.ActivityLauncher;
import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;
import com.bratetor.tool.cookbook.recipe.Recipe;

public class CookbookDetailActivity extends BaseSinglePaneActivity {

	private CookbookDetailFragment fragment;

	/**
	 * The id goes in under extra_id as a boxed long, which is the key and type the detail fragment
	 * reads with getLong.
	 */
	public static void start(Context context, Recipe recipe) {
		Bundle bundle = new Bundle();
		bundle.putString("extra_title", recipe.name);
		bundle.putSerializable("extra_id", recipe.id);
		ActivityLauncher.startWithExtras(context, CookbookDetailActivity.class, bundle);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getTitleBar().setTitle(getIntent().getStringExtra("extra_title"));
	}
	

	@Override
	protected Fragment initViews() {
		fragment = new CookbookDetailFragment();
		// The fragment's arguments are built from this activity's intent, so extra_id travels from
		// start to the fragment unchanged.
		fragment.setArguments(intentToBundle(getIntent()));
		return fragment;
	}
	
}
