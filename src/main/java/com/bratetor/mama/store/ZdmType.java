/*
 * Carries PageData<GoodsItem> so that GoodsApi.zdmType can parse the zdm list reply.
 */
package com.bratetor.mama.store;

import com.alibaba.fastjson.TypeReference;
import com.bratetor.android.model.PageData;
import com.bratetor.mama.common.model.GoodsItem;

final class ZdmType extends TypeReference<PageData<GoodsItem>> {
}
