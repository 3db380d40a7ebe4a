/*
 * Holds the converted goods url, which StoreBrowserFragment loads into its web view.
 */
package com.bratetor.mama.store.model;

import com.alibaba.fastjson.annotation.JSONField;

public class GoodsLink {
    @JSONField(name = "url")
    public String url;
}
