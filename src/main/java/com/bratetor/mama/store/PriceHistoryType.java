/*
 * Carries PageData<PricePoint> so that GoodsApi.priceHistoryType can parse price history replies
 * generically.
 */
package com.bratetor.mama.store;

import com.alibaba.fastjson.TypeReference;
import com.bratetor.android.model.PageData;
import com.bratetor.mama.store.model.PricePoint;

final class PriceHistoryType extends TypeReference<PageData<PricePoint>> {
}
