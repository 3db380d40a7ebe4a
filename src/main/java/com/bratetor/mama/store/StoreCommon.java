/*
 * Registers a link-router object for the store fragment URI; each lookup returns a new
 * StoreFragment and ignores the params map.
 */
package com.bratetor.mama.store;

import com.bratetor.mama.store.ui.fragment.StoreFragment;
import com.misalia.android.linkrouter.annotation.LinkObject;

import java.util.Map;

public final class StoreCommon {

	private StoreCommon() {
	}

	@LinkObject("abmm://store/fragment")
	public static Object getStoreFragment(Map params) {
		return new StoreFragment();
	}
}
