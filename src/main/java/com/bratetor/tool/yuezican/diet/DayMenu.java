/*
 * Holds one day's menu as a serializable data object; fastjson maps each public field to the JSON
 * key named in its JSONField annotation, with four Recipe lists for the meal slots.
 */
package com.bratetor.tool.yuezican.diet;

import com.alibaba.fastjson.annotation.JSONField;
import com.bratetor.tool.cookbook.recipe.Recipe;

import java.io.Serializable;
import java.util.List;

public class DayMenu implements Serializable {

    private static final long serialVersionUID = 4775172813642999052L;

    @JSONField(name = "day")
    public int day;

    @JSONField(name = "desc")
    public String description;

    @JSONField(name = "zaocan")
    public List<Recipe> breakfast;

    @JSONField(name = "dianxin")
    public List<Recipe> snack;

    @JSONField(name = "wucan")
    public List<Recipe> lunch;

    @JSONField(name = "wancan")
    public List<Recipe> dinner;

}
