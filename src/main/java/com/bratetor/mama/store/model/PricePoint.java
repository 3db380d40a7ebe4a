/*
 * One dated price in a goods price history, parsed from the JSON keys date and price.
 */
package com.bratetor.mama.store.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class PricePoint implements Serializable {
    @JSONField(name = "date")
    public String date;

    @JSONField(name = "price")
    public float price;
}
