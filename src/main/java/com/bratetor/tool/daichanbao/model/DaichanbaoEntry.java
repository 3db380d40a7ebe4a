/*
 * Holds one checklist item as read by DaichanbaoEntryMapper. The COLUMN_ constants name the table
 * columns the mapper looks up, and the public fields receive their values.
 */
package com.bratetor.tool.daichanbao.model;

import java.io.Serializable;

/**
 * 胎动待产包清单item
 */
public class DaichanbaoEntry implements Serializable {

    private static final long serialVersionUID = -605070054354980788L;

    /**
     * These names must match the table, because the mapper throws on any column it cannot find.
     */
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_CATEGORY_ID = "category_id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_NUM = "num";
    public static final String COLUMN_CONTENT = "content";
    public static final String COLUMN_QUESTION1 = "question1";
    public static final String COLUMN_ANSWER1 = "answer1";
    public static final String COLUMN_SORT = "sort";
    public static final String COLUMN_TAGS_ID = "tags_id";

    public long entryId;
    public int categoryId;
    public String name;
    public String number;
    public String content;
    public String question;
    public String answer;
    public int sort;
    public String tags;

}
