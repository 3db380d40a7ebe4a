/*
 * Captures the full generic type PageData<BabyGrowth> for fastjson; BabyApi.getGrowthListType
 * returns it for parsing the growth list.
 */
package com.bratetor.yuer.api;

import com.bratetor.android.model.PageData;
import com.bratetor.yuer.model.BabyGrowth;
import com.alibaba.fastjson.TypeReference;

final class BabyGrowthListTypeReference extends TypeReference<PageData<BabyGrowth>> {

    protected BabyGrowthListTypeReference() {
    }
}
