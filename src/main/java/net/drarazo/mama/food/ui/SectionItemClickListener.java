/*
 * Handles a click in the section list by starting CookbookListActivity with the clicked section.
 */
package net.drarazo.mama.food.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import net.drarazo.mama.food.model.CookbookSection;

/**
 * Opens the recipes of the section chosen in the list, titled with the section.
 */
class SectionItemClickListener implements AdapterView.OnItemClickListener {

	private final CookbookSectionFragment fragment;

	SectionItemClickListener(CookbookSectionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// Ignores rows that are not a CookbookSection, and clicks that come after the fragment has
		// lost its activity, because the Intent needs it as its context.
		if (item instanceof CookbookSection && fragment.getActivity() != null) {
			CookbookSection section = (CookbookSection) item;
			Intent intent = new Intent(fragment.getActivity(), CookbookListActivity.class);
			// The section's title goes in as the screen title, and the whole section goes in under
			// "extra_data" as a Serializable, so the next screen has its ids.
			intent.putExtra("extra_title", section.title);
			intent.putExtra("extra_data", section);
			fragment.startActivity(intent);
		}
	}
}
