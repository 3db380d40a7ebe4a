/*
 * A goods tag parsed from JSON, where id maps to tagId and name maps to tagName.
 */
package com.bratetor.mama.store.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Tag implements Serializable {
    @JSONField(name = "id")
    public long tagId;

    @JSONField(name = "name")
    public String tagName;
}
