/*
 * Collects abmm scheme URIs used as routing targets, grouped into store, learn and common pages.
 * The private constructor keeps the class constant-only.
 */
package com.bratetor.mama.common;

public final class UriConstants {

    /**
     * Opened by PageRouter.openBrowser with the title and url under the IntentExtras title and
     * data keys.
     */
    public static final String browserUri = "abmm://browser";
    /**
     * Opened by PageRouter.openLockPage with a single boolean in the bundle.
     */
    public static final String lockUri = "abmm://lock";

    // store module
    public static final String goodsTagUri = "abmm://store/goodstag";
    public static final String goodsPriceHistoryUri = "abmm://store/goodspricehistory";
    public static final String storeSearchUri = "abmm://store/search";
    /**
     * Opened by PageRouter.openStoreBrowser, whose bundle adds need_convert_url, item_id and
     * shop_type to the title and url.
     */
    public static final String storeBrowserUri = "abmm://store/browser";
    public static final String storeFragmentUri = "abmm://store/fragment";

    // learn module
    public static final String learnYunDetailUri = "abmm://learn/yundetail";
    public static final String learnYunFragmentUri = "abmm://learn/yunfragment";
    public static final String learnYuerFragmentUri = "abmm://learn/yuerfragment";
    public static final String learnRemindBusinessUri = "abmm://learn/remindbusiness";
    public static final String learnInitializeUri = "abmm://learn/initialize";
    public static final String learnArticleUri = "abmm://learn/article";

    // common uri
    public static final String selectRoleUri = "abmm://selectrole";
    public static final String yuezicanUri = "abmm://yuezican";
    public static final String babyGrowthUri = "abmm://babygrowth";
    public static final String setBabyInfoUri = "abmm://sestbabyinfo";
    public static final String homeUri = "abmm://home";

    private UriConstants(){}
}
