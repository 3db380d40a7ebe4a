/*
 * Captures the full generic type PageData<Baby> for fastjson; BabyApi.getBabyListType returns it
 * for parsing the baby list.
 */
package com.bratetor.yuer.api;

import com.bratetor.android.model.PageData;
import com.bratetor.yuer.model.Baby;
import com.alibaba.fastjson.TypeReference;

/**
 * 用来封装宝宝列表的Type
 */
final class BabyListTypeReference extends TypeReference<PageData<Baby>> {

    protected BabyListTypeReference() {
    }
}
