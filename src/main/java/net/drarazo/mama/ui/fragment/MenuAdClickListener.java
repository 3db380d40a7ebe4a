/*
 * Item clicks of the menu fragment's ad view: the clicked position is looked up in the ad view's
 * adapter, and that ad's title and url are opened through NavigationUtils.
 */
package net.drarazo.mama.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import net.drarazo.ad.model.Ad;
import net.drarazo.mama.util.NavigationUtils;

/**
 * A click on a menu ad opens its page.
 */
class MenuAdClickListener implements AdapterView.OnItemClickListener {

	private final MenuFragment fragment;

	MenuAdClickListener(MenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A missing adapter or ad, or a detached fragment, makes the click do nothing.
		Ad ad = fragment.adView.getAdAdapter() == null ? null : fragment.adView.getAdAdapter().getAd(position);
		if (ad != null && fragment.getActivity() != null) {
			NavigationUtils.openUrl(fragment.getActivity(), ad.title, ad.url, true, false);
		}
	}
}
