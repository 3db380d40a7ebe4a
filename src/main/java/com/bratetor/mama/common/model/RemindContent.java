/*
 * Wraps a reminder's text; it is Serializable so YunqiRemind can write it into a Parcel with
 * writeSerializable.
 */
package com.bratetor.mama.common.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class RemindContent implements Serializable {
    @JSONField(name = "content")
    public String content;
}
