package com.bratetor.huaiyun.model;

/**
 * A necessary goods kind as one cell of a row: its name under its picture.
 */
public class ItemData extends NecessaryData {

    private static final long serialVersionUID = 1L;

    public String imageUrl;
}
