package com.bratetor.huaiyun.model;

import java.util.List;

/**
 * A titled group of necessary goods kinds within one stage, e.g. "营养补充".
 */
public class NecessaryItem {

    public String title;

    public List<ItemData> items;
}
