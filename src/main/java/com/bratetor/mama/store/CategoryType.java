/*
 * Captures the full generic type PageData<StoreCategory> for GoodsApi.categoryType to parse
 * category replies.
 */
package com.bratetor.mama.store;

import com.alibaba.fastjson.TypeReference;
import com.bratetor.android.model.PageData;
import com.bratetor.mama.store.model.StoreCategory;

final class CategoryType extends TypeReference<PageData<StoreCategory>> {
}
