package com.bratetor.store.api;

import android.net.Uri;

import com.bratetor.android.api.ApiRequest;
import com.bratetor.mama.store.GoodsApi;

import java.util.Map;

/**
 * URLs of the store API calls that are loaded by URL.
 */
public final class StoreApiFactory {

    private StoreApiFactory() {
    }

    /**
     * The discounted goods list for the user's role and stage: goods_zdm_list with the role, date
     * and sex parameters of GoodsApi.zdmRequest() in the query string.
     */
    public static String getZdmGoodsUrl() {
        ApiRequest request = GoodsApi.zdmRequest();
        Uri.Builder builder = Uri.parse(request.url).buildUpon();
        for (Map.Entry<String, String> entry : request.postParams.getParams().entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.toString();
    }
}
