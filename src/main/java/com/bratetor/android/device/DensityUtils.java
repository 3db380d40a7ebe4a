package com.bratetor.android.device;

import android.content.Context;

/**
 * dp 与 px 换算
 */
public final class DensityUtils {

    private DensityUtils() {}

    /**
     * 四舍五入到整像素
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int pxToDp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
