package net.drarazo.mama.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * Each newly selected menu ad, by hand or by the auto-scroll, stays a full interval before the
 * next one comes.
 */
class MenuAdSelectedListener implements AdapterView.OnItemSelectedListener {

	private final MenuFragment fragment;

	MenuAdSelectedListener(MenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Auto-scroll runs only while the fragment is resumed.
		if (fragment.isResumed()) {
			fragment.resumeAd();
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
