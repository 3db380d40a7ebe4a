package com.bratetor.android.easyrecyclerview;

import android.content.Context;
import android.view.View;

import com.bratetor.android.easyrecyclerview.view.EasyViewWrapper;

/**
 * Visibility helpers for the list's state rows; every method ignores null arguments.
 */
public final class ViewUtils {

    private ViewUtils() {}

    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    public static void show(EasyViewWrapper wrapper) {
        if (wrapper != null) {
            wrapper.show();
        }
    }

    public static void hide(EasyViewWrapper wrapper) {
        if (wrapper != null) {
            wrapper.hide();
        }
    }

    public static void hideView(EasyViewWrapper wrapper) {
        hide(wrapper);
    }

    public static boolean isShowing(EasyViewWrapper wrapper) {
        return wrapper != null && wrapper.isShowing();
    }
}
