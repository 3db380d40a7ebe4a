/*
 * Handles a click in the recipe grid by opening the detail screen for the recipe at that position.
 */
package net.drarazo.mama.food.ui;

import android.view.View;
import android.widget.AdapterView;

import com.bratetor.tool.cookbook.CookbookDetailActivity;
import com.bratetor.tool.cookbook.recipe.Recipe;

/**
 * Opens the recipe chosen in the grid.
 */
class CookbookItemClickListener implements AdapterView.OnItemClickListener {

	private final CookbookListFragment fragment;

	CookbookItemClickListener(CookbookListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// Does nothing for a row whose item is not a Recipe, or when the fragment no longer has an
		// activity to start from.
		if (item instanceof Recipe && fragment.getActivity() != null) {
			CookbookDetailActivity.start(fragment.getActivity(), (Recipe) item);
		}
	}
}
