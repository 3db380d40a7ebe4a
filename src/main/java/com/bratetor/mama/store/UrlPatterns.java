/*
 * Regex strings that classify Taobao and Tmall URLs as item pages or shop pages, held in public
 * static sets.
 */
package com.bratetor.mama.store;

import com.bratetor.android.util.collection.CollectionUtils;

import java.util.Set;

public final class UrlPatterns {
	public static Set<String> itemUrlPatterns = CollectionUtils.asSet(new String[]{
			"^https?://item\\.taobao\\.com/(.*)",
			"^https?://detail\\.m\\.tmall\\.com/(.*)",
			"^https?://h5\\.m\\.taobao\\.com/awp/core/detail\\.htm(.*)"
	});

	/**
	 * The negative lookahead (?!detail) makes detail.m.tmall.com item pages, which itemUrlPatterns
	 * matches, fail the shop pattern.
	 */
	public static Set<String> shopUrlPatterns = CollectionUtils.asSet(new String[]{
			"^https?://shop(\\d*)\\.m\\.taobao\\.com/(.*)",
			"^https?://(?!detail).*\\.m\\.tmall\\.com/(.*)"
	});
}
