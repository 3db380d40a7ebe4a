package com.bratetor.tool.foodyiji.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One food category of the category grid; its id selects the food list.
 */
public class FoodYiJiCategory {

    @JSONField(name = "categoryId")
    public int          categoryId;

    @JSONField(name = "name")
    public String       name;

    @JSONField(name = "imageUrl")
    public String       imageUrl;
}
