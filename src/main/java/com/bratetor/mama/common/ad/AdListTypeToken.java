/*
 * Captures the generic type PageData<AdInfo> for fastjson, returned by AdRequests.getAdListType.
 */
package com.bratetor.mama.common.ad;

import com.alibaba.fastjson.TypeReference;
import com.bratetor.android.model.PageData;
import com.bratetor.mama.common.ad.model.AdInfo;

final class AdListTypeToken extends TypeReference<PageData<AdInfo>> {
}
