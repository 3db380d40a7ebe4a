package net.drarazo.ad.ui.view;

import net.drarazo.ad.model.Ad;

/**
 * Told which ad of an ad view was clicked.
 */
public interface AdViewClickListener {

	void onAdClick(Ad ad);
}
