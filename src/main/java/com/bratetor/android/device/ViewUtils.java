package com.bratetor.android.device;

import android.view.View;

/**
 * 设置视图可见性，跳过 null 视图
 */
public final class ViewUtils {

    private ViewUtils() {}

    public static void setVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public static void setVisibility(int visibility, View... views) {
        setViewsVisibility(visibility, views);
    }

    public static void setViewVisibility(View view, int visibility) {
        setVisibility(view, visibility);
    }

    public static void setViewsVisibility(int visibility, View... views) {
        if (views != null) {
            for (View view : views) {
                setVisibility(view, visibility);
            }
        }
    }
}
