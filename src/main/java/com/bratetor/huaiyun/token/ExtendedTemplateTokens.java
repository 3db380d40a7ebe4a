/*
 * Further placeholder strings of the form %n%. TOKEN_1 to TOKEN_7 have the same values as in
 * TemplateTokens, while TOKEN_8 and TOKEN_20 to TOKEN_22 exist only here.
 */
package com.bratetor.huaiyun.token;

public class ExtendedTemplateTokens {
    public static final String TOKEN_1 = "%1%";
    public static final String TOKEN_2 = "%2%";
    public static final String TOKEN_3 = "%3%";
    public static final String TOKEN_4 = "%4%";
    public static final String TOKEN_5 = "%5%";
    public static final String TOKEN_6 = "%6%";
    public static final String TOKEN_7 = "%7%";
    public static final String TOKEN_8 = "%8%";

    public static final String TOKEN_20 = "%20%";
    public static final String TOKEN_21 = "%21%";
    public static final String TOKEN_22 = "%22%";
}
