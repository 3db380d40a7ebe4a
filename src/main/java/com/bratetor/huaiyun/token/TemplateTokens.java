/*
 * Placeholder strings %0% to %7%; TokenResolver has labels for TOKEN_1 to TOKEN_7 but none for
 * TOKEN_0.
 */
package com.bratetor.huaiyun.token;

public class TemplateTokens {
    public static final String TOKEN_0 = "%0%";

    public static final String TOKEN_1 = "%1%";
    public static final String TOKEN_2 = "%2%";
    public static final String TOKEN_3 = "%3%";
    public static final String TOKEN_4 = "%4%";
    public static final String TOKEN_5 = "%5%";
    public static final String TOKEN_6 = "%6%";
    public static final String TOKEN_7 = "%7%";
}
