package com.bratetor.huaiyun.ui.activity;

import com.alibaba.fastjson.TypeReference;
import com.bratetor.android.model.PageData;
import com.bratetor.mama.common.model.GoodsItem;

import java.lang.reflect.Type;

/**
 * The parse type of the goods list of NecessaryDetailActivity: a page of goods items.
 */
class TemplateConfigProvider {

    final NecessaryDetailActivity activity;

    TemplateConfigProvider(NecessaryDetailActivity activity) {
        this.activity = activity;
    }

    Type getType() {
        return new TypeReference<PageData<GoodsItem>>() {
        }.getType();
    }
}
