/*
 * Holds one goods entry as parsed by fastjson; each JSONField annotation binds a JSON key to a
 * public field, so a field can be renamed without changing the JSON it reads.
 */
package com.bratetor.mama.common.model;

import com.alibaba.fastjson.annotation.JSONField;

public class GoodsItem {
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_ITEM_ALT = 1;
    public static final int TYPE_OTHER = 2;

    @JSONField(name = "id")
    public long id;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "picUrl")
    public String picUrl; // 封面图
    @JSONField(name = "buyUrl")
    public String buyUrl;
    @JSONField(name = "price")
    public String price; // 商品价格
    @JSONField(name = "originalPrice")
    public String originalPrice; // 商品原始价格
    @JSONField(name = "shopType")
    public int shopType; // 店铺类型
    @JSONField(name = "itemId")
    public String itemId; // 商品id

    @JSONField(name = "type")
    public int type;
}
