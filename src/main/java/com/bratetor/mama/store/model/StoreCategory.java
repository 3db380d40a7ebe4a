package com.bratetor.mama.store.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * One goods category of the store: a tab whose title is shown in the pager and whose tags filter
 * its goods.
 */
public class StoreCategory implements Serializable {
    @JSONField(name = "id")
    public int id;

    @JSONField(name = "name")
    public String name;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "tags")
    public List<Tag> tags;
}
