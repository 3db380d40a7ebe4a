package com.bratetor.api;

import com.bratetor.android.api.ApiRequest;

/**
 * Full URLs of app API calls that are loaded by URL rather than through an ApiRequest.
 */
public final class ApiUrlFactory {

    private ApiUrlFactory() {
    }

    /**
     * The store goods of one necessary goods kind: its id is the goods tag id, so this is the
     * goods_tag_list call for that tag.
     */
    public static String getNecessaryDetailUrl(int necessaryId) {
        return new ApiRequest("goods_tag_list", 0).url + "?tags_id=" + necessaryId;
    }
}
