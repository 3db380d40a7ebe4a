/*
 * Holds string constants naming databases and one ad click event, as static final fields on a
 * class with no other members.
 */
package com.bratetor.mama.common;

public final class DbNames {
    public static final String initErrorDb = "init_error";
    public static final String growthDb = "growth_db";
    public static final String huaiyunDb = "huaiyun_db";
    public static final String toolDb = "tool_db";
    public static final String learnDb = "learn_db";
    public static final String adClickEvent = "ad_click";
}
