/*
 * String constants naming click events for store goods, totals, hot searches, tags and
 * recommendations, so callers share identical spellings.
 */
package com.bratetor.mama.store;

public final class ClickEvents {
	public static final String totalClickEvent = "store_goods_total_click";
	public static final String goodsClickEvent = "store_goods_click";
	public static final String searchHotClickEvent = "store_search_hot_click";
	public static final String tagClickEvent = "store_goods_tag_click";
	public static final String recommendClickEvent = "store_goods_recommend_click";
}
