/*
 * Turns a category id into its localized group label. Ids 1 through 8 each pick one string
 * resource, which StringResources reads for the given context.
 */
package com.bratetor.tool.daichanbao;

import android.content.Context;

import com.bratetor.android.device.StringResources;

public class DaichanbaoLabels {

    public static String getLabel(Context context, int categoryId) {
        int resId = 0;
        if (categoryId == 1) {
            resId = R.string.brandnew_label_group_0_8;
        } else if (categoryId == 2) {
            resId = R.string.brandnew_label_group_9_13;
        } else if (categoryId == 3) {
            resId = R.string.brandnew_label_group_1_5year;
        } else if (categoryId == 4) {
            resId = R.string.brandnew_label_group_3_6month;
        } else if (categoryId == 5) {
            resId = R.string.brandnew_label_group_2_4year;
        } else if (categoryId == 6) {
            resId = R.string.brandnew_label_group_6_12month;
        } else if (categoryId == 7) {
            resId = R.string.brandnew_label_group_0_1month;
        } else if (categoryId == 8) {
            resId = R.string.brandnew_label_group_birthday;
        }
        // resId stays 0 for any other id, such as 0 or 9. Android never uses 0 as a valid resource
        // id, so those ids return an empty string without a lookup.
        return resId != 0 ? StringResources.getString4(context, resId) : "";
    }

}
