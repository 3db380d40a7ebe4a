package com.bratetor.store.ui.fragment;

import com.bratetor.mama.store.GoodsApi;

import java.lang.reflect.Type;

/**
 * The parse type of the discounted goods list of StoreZDMGoodsFragment: a page of goods items.
 */
class StoreConfigProvider {

    final StoreZDMGoodsFragment fragment;

    StoreConfigProvider(StoreZDMGoodsFragment fragment) {
        this.fragment = fragment;
    }

    Type getType() {
        return GoodsApi.zdmType();
    }
}
