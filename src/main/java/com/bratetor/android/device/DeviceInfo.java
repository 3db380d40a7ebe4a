/*
 * Static helpers that read device, screen, location, storage and brightness state through Android
 * system services and settings, plus a few that change brightness or hide the soft keyboard. Each
 * method is independent and keeps no state between calls; context-taking methods look up the
 * system service they need on every call. Most read failures are absorbed and turned into a
 * default such as null, false, 0 or an empty string. The brightness setters write system settings
 * or window attributes directly.
 */
package com.bratetor.android.device;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.misalia.android.logger.Logger;

import java.util.List;

/**
 * 系统硬件信息
 */
public final class DeviceInfo {

    /**
     * Each constant holds the same API level as the Build.VERSION_CODES entry of the same name, so
     * it can be compared against getSdkInt().
     */
    public static final int CUPCAKE = 3;
    public static final int DONUT = 4;
    public static final int ECLAIR = 5;
    public static final int ECLAIR_0_1 = 6;
    public static final int ECLAIR_MR1 = 7;
    public static final int FROYO = 8;
    public static final int GINGERBREAD = 9;
    public static final int GINGERBREAD_MR1 = 10;
    public static final int HONEYCOMB = 11;
    public static final int HONEYCOMB_MR1 = 12;
    public static final int HONEYCOMB_MR2 = 13;
    public static final int ICE_CREAM_SANDWICH = 14;
    public static final int ICE_CREAM_SANDWICH_MR1 = 15;
    public static final int JELLY_BEAN = 16;
    public static final int JELLY_BEAN_MR1 = 17;
    public static final int JELLY_BEAN_MR2 = 18;
    public static final int KITKAT = 19;
    public static final int KITKAT_WATCH = 20;
    public static final int LOLLIPOP = 21;

    private DeviceInfo() {
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return StringUtils.normalize(Build.MODEL);
    }

    public static String getOsVersion() {
        return StringUtils.normalize(Build.VERSION.RELEASE);
    }

    /**
     * Reading the device ID needs the READ_PHONE_STATE permission; without it this returns null.
     */
    public static String getDeviceId(Context context) {
        TelephonyManager mTm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            return mTm.getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * Same permission rule as getDeviceId; no exception is caught.
     */
    public static String getSubscriberId(Context context) {
        TelephonyManager mTm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return mTm.getSubscriberId();
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Activity activity) {
        int result = 0;
        // getIdentifier returns 0 when the named resource does not exist, so only a positive id is
        // safe to pass to getDimensionPixelSize.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        // This branch covers both a missing resource and a resource that resolves to zero pixels.
        if (result <= 0) {
            // The fallback is rounded up, so a density of 2.0 gives 50 px and a density of 1.5
            // gives 37.5, which becomes 38 px.
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            // fall back to a status bar height of 25dp
            result = (int) Math.ceil(25 * dm.density);
        }

        return result;
    }

    /**
     * The rectangle always starts at (0, 0), and its right and bottom edges are the default
     * display's width and height in pixels.
     */
    public static Rect getScreenRect(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        @SuppressWarnings("deprecation")
        int width = display.getWidth();
        @SuppressWarnings("deprecation")
        int height = display.getHeight();
        return new Rect(0, 0, width, height);
    }

    /**
     * Pixel width of the default display, the same value that getScreenRect uses for its right
     * edge.
     */
    @SuppressWarnings("deprecation")
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * Pixel height of the default display, the same value that getScreenRect uses for its bottom
     * edge.
     */
    @SuppressWarnings("deprecation")
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }


    /**
     * 获取屏幕像素密度，乘以发布尺寸(dp),即可得到屏幕像素尺寸(px)，如 px = (int) (getScreenDensity() * dp)
     */
    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenDensityDpi(Context context) {
        // densityDpi relates to getScreenDensity as density = densityDpi / 160, so a 480 dpi
        // screen reports a density of 3.0.
        return context.getResources().getDisplayMetrics().densityDpi;
    }


    /**
     * Returns the SDK level as a string; getSdkInt below gives the same level as an int for
     * numeric comparisons.
     */
    public static String getSdkVersion() {
        return Build.VERSION.SDK;
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static String getPhoneNumber(Context context) {
        // Reads the line number from the telephony service and passes it through
        // StringUtils.normalize before returning it.
        return StringUtils.normalize(((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number());
    }

    /**
     * Reports only whether a GPS provider exists on the device, whether or not the user has
     * switched it on; a missing location service or provider list gives false.
     */
    public static boolean hasGpsProvider(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return false;
        List<String> providers = lm.getAllProviders();
        if (providers == null) return false;
        return providers.contains(LocationManager.GPS_PROVIDER);
    }

    /**
     * Unlike hasGpsProvider, this asks whether the GPS provider is currently enabled. Any
     * exception from the check leaves the result false.
     */
    public static boolean isGpsEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return false;
        boolean isEnabled = false;
        try {
            isEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignored) {
        }

        return isEnabled;
    }

    public static String getCpuAbi() {
        String cpuAbi = "";
        try {
            // If reading the ABI field throws anything, the method returns the empty string set
            // above.
            cpuAbi = Build.CPU_ABI;
        } catch (Throwable ignored) {
        }
        return cpuAbi;
    }


    public static boolean isAutoBrightness(Context context) {
        boolean automicBrightness = false;

        try {
            // The result is true only when the stored mode equals the automatic constant; a
            // missing setting is logged at debug level and yields false.
            automicBrightness = android.provider.Settings.System.getInt(context.getContentResolver(),
                    android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE)
                    == android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (android.provider.Settings.SettingNotFoundException e) {
            Logger.debug(e.getMessage(), e);
        }
        return automicBrightness;
    }

    /**
     * Writes the manual mode into system settings, which requires the app to hold permission to
     * write system settings.
     */
    public static void disableAutoBrightness(Context context) {
        android.provider.Settings.System.putInt(context.getContentResolver(),
                android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE,
                android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    /**
     * Writes the automatic mode into system settings under the same permission rule as
     * disableAutoBrightness.
     */
    public static void enableAutoBrightness(Context context) {
        android.provider.Settings.System.putInt(context.getContentResolver(),
                android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE,
                android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
    }

    /**
     * @param context the context whose content resolver is used
     * @return the system screen brightness setting, or 0 if it can't be read
     */
    public static int getBrightness(Context context) {
        int brightness = 0;
        try {
            // Any exception, not only a missing setting, is caught and logged as a warning, which
            // leaves the returned value at 0.
            brightness = android.provider.Settings.System.getInt(context
                    .getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            Logger.warn(e, e.getMessage());
        }
        return brightness;
    }

    /**
     * This sets the brightness of the window of an activity (not the systems brightness)
     *
     * @param activity          The activity whos window brightness should be changed.
     * @param brightnessToBeSet The new brightness that should be set (0-255)
     */
    public static void setWindowBrightness(Activity activity, int brightnessToBeSet) {

        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        // Maps the 0-255 input onto the window's 0.0-1.0 scale, so 255 gives 1.0 and 128 gives
        // about 0.502. The input is not clamped, and a negative value produces a negative
        // fraction, which the window treats as using the preferred brightness.
        layoutParams.screenBrightness = brightnessToBeSet * (1f / 255f);

        // Changing the fetched attributes object has no effect on its own; the window applies the
        // new brightness only when the attributes are set back.
        activity.getWindow().setAttributes(layoutParams);
    }

    /**
     * This sets the brightness of the phone. You should prefer to only change the brightness of the window.
     *
     * @param context           The context that is needed to change brightness.
     * @param brightnessToBeSet The new brightness that should be set (0-255)
     */
    public static void setSystemBrightness(Context context, int brightnessToBeSet) {

        // The URI is needed afterwards to tell observers of this setting that it changed.
        Uri mBrightnessUri = android.provider.Settings.System
                .getUriFor(android.provider.Settings.System.SCREEN_BRIGHTNESS);

        // Stores the value exactly as given, without clamping it to 0-255.
        android.provider.Settings.System.putInt(context.getContentResolver(),
                android.provider.Settings.System.SCREEN_BRIGHTNESS, brightnessToBeSet);

        // Notifying the content resolver lets any observer registered on the brightness URI react
        // to the new value.
        context.getContentResolver().notifyChange(mBrightnessUri, null);
    }


    /**
     * Indicates whether external storage (sdcard) is available
     */
    public static boolean isExternalStorageMounted() {
        // Any state other than fully mounted, including mounted read-only, is logged and reported
        // as unavailable.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Logger.warn("no external storage");
            return false;
        }
        return true;
    }

    /**
     * 隐藏屏幕键盘
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager mInputMethodManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != mInputMethodManager) {
            // The keyboard is hidden by using the focused view's window token, so when no view has
            // focus the method does nothing.
            View focusView = activity.getCurrentFocus();
            if (null != focusView) {
                // HIDE_NOT_ALWAYS leaves the keyboard up when the user explicitly opened it.
                mInputMethodManager.hideSoftInputFromWindow(
                        focusView.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

}
