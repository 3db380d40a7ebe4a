/*
 * Holds one checklist item's ready state, read by DaichanbaoStateMapper from the columns named by
 * its COLUMN_ constants.
 */
package com.bratetor.tool.daichanbao.model;

import java.io.Serializable;

/**
 * 胎动待产包清单勾选状态
 */
public class DaichanbaoState implements Serializable {

    private static final long serialVersionUID = 870429920271052377L;

    /**
     * Unlike DaichanbaoEntry's _id, the key column here is dcb_id. DaichanbaoLoadTask fills
     * stateId with the matching entry's entryId.
     */
    public static final String COLUMN_ID = "dcb_id";
    public static final String COLUMN_CATEGORY_ID = "category_id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_NUM = "num";
    public static final String COLUMN_IS_READY = "is_ready";

    public long stateId;
    public int categoryId;
    public String name;
    public String number;
    public boolean ready;

    // runtime state, not read from the cursor
    public boolean selected;
}
