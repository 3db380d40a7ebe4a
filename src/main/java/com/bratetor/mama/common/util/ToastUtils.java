package com.bratetor.mama.common.util;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.widget.Toast;

import com.bratetor.android.ABApplication;
import com.bratetor.android.device.StringUtils;

public final class ToastUtils {

    private ToastUtils() {
    }

    /**
     * Shows a short toast.
     *
     * @param context
     *            the context.
     * @param resId
     *            the message resource identifier.
     */
    public static void showToast(Context context, int resId) {
        // The text is resolved through the application context; the passed context is used only to
        // build the toast.
        String message = ABApplication.getInstance().getApplicationContext().getString(resId);
        showToast(context, message);
    }

    /**
     * Shows a short toast.
     *
     * @param context
     *            the context.
     * @param message
     *            the message.
     */
    public static void showToast(Context context, CharSequence message) {
        showToastWithDuration(context, message, Toast.LENGTH_SHORT);
    }

    /**
     * Shows a long toast.
     *
     * @param context
     *            the context.
     * @param resId
     *            the message resource identifier.
     */
    public static void showLongToast(Context context, int resId) {
        Context application = ABApplication.getInstance().getApplicationContext();
        String message = application.getString(resId);
        showToastWithDuration(context, message, Toast.LENGTH_LONG);
    }

    /**
     * Always a long toast. args fill the format placeholders of resId.
     */
    public static void showFormattedToast(Context context, int resId, Object... args) {
        Context application = ABApplication.getInstance().getApplicationContext();
        String message = application.getString(resId, args);
        showToastWithDuration(context, message, Toast.LENGTH_LONG);
    }

    /**
     * Shows a long toast.
     *
     * @param context
     *            the context.
     * @param message
     *            the message.
     */
    public static void showLongToast(Context context, CharSequence message) {
        showToastWithDuration(context, message, Toast.LENGTH_LONG);
    }

    /**
     * Shows a toast with a certain duration.
     *
     * @param context
     *            the context.
     * @param message
     *            the message.
     * @param toastDuration
     *            the duration.
     */
    public static void showToastWithDuration(Context context, CharSequence message, int toastDuration) {
        // A null context falls back to the application context, so callers may pass null.
        final Context ctx = (context == null) ? ABApplication.getInstance().getApplicationContext() : context;
        final Toast toast = Toast.makeText(ctx, message, toastDuration);
        // Centered, with a 50 px vertical offset.
        toast.setGravity(Gravity.CENTER, 0, 50);
        toast.show();
    }

    /**
     * Null, empty or whitespace-only text gives null instead of an empty Uri, and image loading
     * relies on that.
     */
    public static Uri parseUri(String text) {
        return StringUtils.isBlank(text) ? null : Uri.parse(text);
    }
}
