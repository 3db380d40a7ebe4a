/*
 * Holds one food's detail record as read by fastjson, with each field mapped to the JSON key named
 * in its annotation. Each of four stages has an int type and a text note. The detail screen passes
 * the types to FoodYiJiUtils.bindStage and shows a note only when it is not blank.
 */
package com.bratetor.tool.foodyiji.model;

import com.alibaba.fastjson.annotation.JSONField;

public class FoodInfo {

    /**
     * These are the three stage codes FoodYiJiUtils tests; any other type value gets empty text
     * there.
     */
    public static final int STAGE_PREGNANCY = 0;

    public static final int STAGE_POSTPARTUM = 1;

    public static final int STAGE_BREASTFEEDING = 2;

    @JSONField(name = "id")
    public int          foodId;

    @JSONField(name = "name")
    public String       foodName;

    @JSONField(name = "alias")
    public String       alias;

    @JSONField(name = "yunfuType")
    public int          pregnancyType;

    @JSONField(name = "yunfu")
    public String       pregnancyNote;

    @JSONField(name = "yueziType")
    public int          postpartumType;

    @JSONField(name = "yuezi")
    public String       postpartumNote;

    @JSONField(name = "buruType")
    public int          breastfeedingType;

    @JSONField(name = "buru")
    public String       breastfeedingNote;

    @JSONField(name = "yingerType")
    public int          infantType;

    @JSONField(name = "yinger")
    public String       infantNote;

    @JSONField(name = "imageUrl")
    public String       imageUrl;
}
