/*
 * Turns template placeholder strings into display labels and lists the tokens that may be offered
 * as choices for a given token. A token is matched by exact string equality against TemplateTokens
 * and ExtendedTemplateTokens. Its label is read from string resources through the application
 * instance.
 */
package com.bratetor.huaiyun.token;

import com.bratetor.MamaApplication;
import com.bratetor.R;
import com.bratetor.android.device.StringResources;
import com.bratetor.android.device.StringUtils;

final public class TokenResolver {

    public static String getTokenLabel(String token) {
        if (StringUtils.isBlank(token)) {
            return "";
        }

        // Zero means no match. A token outside the list, such as %0% or %9%, keeps it and returns
        // an empty label. Because ExtendedTemplateTokens TOKEN_1 to TOKEN_7 equal the
        // TemplateTokens values, either constant resolves to the same label.
        int resId = 0;

        if (token.equals(TemplateTokens.TOKEN_1)) {
            resId = R.string.token_label_1;

        } else if (token.equals(TemplateTokens.TOKEN_2)) {
            resId = R.string.token_label_2;

        } else if (token.equals(TemplateTokens.TOKEN_3)) {
            resId = R.string.token_label_3;

        } else if (token.equals(TemplateTokens.TOKEN_4)) {
            resId = R.string.token_label_4;

        } else if (token.equals(TemplateTokens.TOKEN_5)) {
            resId = R.string.token_label_5;

        } else if (token.equals(TemplateTokens.TOKEN_6)) {
            resId = R.string.token_label_6;

        } else if (token.equals(TemplateTokens.TOKEN_7)) {
            resId = R.string.token_label_7;

        } else if (token.equals(ExtendedTemplateTokens.TOKEN_8)) {
            resId = R.string.token_label_8;

        } else if (token.equals(ExtendedTemplateTokens.TOKEN_20)) {
            resId = R.string.token_label_20;

        } else if (token.equals(ExtendedTemplateTokens.TOKEN_21)) {
            resId = R.string.token_label_21;

        } else if (token.equals(ExtendedTemplateTokens.TOKEN_22)) {
            resId = R.string.token_label_22;
        }

        return resId == 0
                ? ""
                : StringResources.getString(MamaApplication.getInstance(), resId);
    }

    /**
     * Only %7% and %6% have options. %7% yields eight tokens in this fixed display order, and %6%
     * yields %20%, %21% and %22%. A new array is built on each call.
     */
    public static String[] getTokenOptions(String token) {
        if (StringUtils.isEqual(token, TemplateTokens.TOKEN_7)) {
            return new String[]{TemplateTokens.TOKEN_6, TemplateTokens.TOKEN_3, TemplateTokens.TOKEN_4, TemplateTokens.TOKEN_1, TemplateTokens.TOKEN_2, TemplateTokens.TOKEN_7, ExtendedTemplateTokens.TOKEN_8, TemplateTokens.TOKEN_5};

        } else if (StringUtils.isEqual(token, TemplateTokens.TOKEN_6)) {
            return new String[]{ExtendedTemplateTokens.TOKEN_20, ExtendedTemplateTokens.TOKEN_21, ExtendedTemplateTokens.TOKEN_22};
        }

        // Any other token gives null rather than an empty array, so callers must check for null.
        return null;
    }

}
