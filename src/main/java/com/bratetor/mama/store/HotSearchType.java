/*
 * Carries the type PageData<String> for parsing hot search replies through GoodsApi.hotSearchType.
 */
package com.bratetor.mama.store;

import com.alibaba.fastjson.TypeReference;
import com.bratetor.android.model.PageData;

final class HotSearchType extends TypeReference<PageData<String>> {
}
