/*
 * A FetchTask whose data source runs GoodsApi.tbkRequest for one item and shop type and parses the
 * reply as GoodsLink.
 */
package com.bratetor.mama.store.loader;

import com.bratetor.easy.b.FetchTask;
import com.bratetor.easy.c.ApiDataSource;
import com.bratetor.mama.store.GoodsApi;
import com.bratetor.mama.store.model.GoodsLink;

public class GoodsListLoader extends FetchTask {

	public GoodsListLoader(String itemId, int shopType) {
		super(new ApiDataSource(GoodsApi.tbkRequest(itemId, shopType), GoodsLink.class));
	}
}
