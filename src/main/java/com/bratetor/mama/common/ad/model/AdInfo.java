/*
 * Holds one ad entry as parsed by fastjson: each JSON key named in @JSONField maps onto a field.
 * adType decides which banner item view renders it, and goods supplies fallback title, picture and
 * link for goods ads.
 */
package com.bratetor.mama.common.ad.model;

import com.bratetor.mama.common.model.GoodsItem;
import com.alibaba.fastjson.annotation.JSONField;

public class AdInfo {

    @JSONField(name = "type")
    public int adType;

    @JSONField(name = "goods")
    public GoodsItem goods;

    @JSONField(name = "id")
    public long adId;

    @JSONField(name = "title")
    public String adTitle;

    @JSONField(name = "picUrl")
    public String adPicUrl;

    @JSONField(name = "url")
    public String adUrl;

    /**
     * The JSON key is spelled "buildinOpen" while the field is builtinOpen, so renaming either
     * breaks parsing of this flag.
     */
    @JSONField(name = "buildinOpen")
    public boolean builtinOpen;

    /**
     * Any adType other than TYPE_GOODS is rendered as an image-text item, not only
     * TYPE_IMAGE_TEXT.
     */
    public static final int TYPE_GOODS = 1;

    public static final int TYPE_IMAGE_TEXT = 0;

}
