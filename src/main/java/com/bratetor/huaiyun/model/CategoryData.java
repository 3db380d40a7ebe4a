package com.bratetor.huaiyun.model;

import java.util.List;

/**
 * A pregnancy stage (备孕, 孕早期, 孕中期, 孕晚期) with its groups of necessary goods.
 */
public class CategoryData {

    public String name;

    public List<NecessaryItem> items;
}
