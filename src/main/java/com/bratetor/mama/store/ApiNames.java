/*
 * Holds the remote API names used as the first argument of each ApiRequest; each request builder
 * in GoodsApi picks exactly one of these constants.
 */
package com.bratetor.mama.store;

public final class ApiNames {
	public static final String priceHistoryApi = "store_goods_price_history_list";
	public static final String queryApi = "store_query";
	public static final String tbkApi = "tbk_get";
	public static final String categoryListApi = "goods_category_list";
	public static final String searchHotListApi = "store_search_hot_list";
	public static final String tagListApi = "goods_tag_list";
	public static final String goodsListApi = "goods_list";
	public static final String zdmListApi = "goods_zdm_list";
}
