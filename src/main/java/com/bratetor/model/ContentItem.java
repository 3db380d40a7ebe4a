/*
 * Plain title and content pair that fastjson fills from the JSON fields "title" and "content".
 */
package com.bratetor.model;

import com.alibaba.fastjson.annotation.JSONField;

public class ContentItem {
    @JSONField(name = "title")
    public String title;

    @JSONField(name = "content")
    public String content;
}
