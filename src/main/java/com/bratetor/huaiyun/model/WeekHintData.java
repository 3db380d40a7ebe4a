package com.bratetor.huaiyun.model;

import java.io.Serializable;

/**
 * The hints of one pregnancy week that WeekHintView shows as cards. Empty content hides a card.
 */
public class WeekHintData implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Week number, starting at 1. */
    public int week;

    public String developmentContent;
    /** Asset path of the development picture, e.g. "huaiyun/images/week_05.png". */
    public String developmentImage;

    public String fetusTitle;
    public String fetusContent;

    public String positionTitle;
    public String positionContent;

    public String motherTitle;
    public String motherContent;

    public String symptomContent;

    public String checklistTitle;
    public String checklistContent;

    public String dietContent;
}
