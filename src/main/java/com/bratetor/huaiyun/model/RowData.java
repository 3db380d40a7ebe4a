package com.bratetor.huaiyun.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One list row of up to three items. Only the first row of a group carries the group title.
 */
public class RowData {

    public String title;

    public List<ItemData> items = new ArrayList<>();
}
