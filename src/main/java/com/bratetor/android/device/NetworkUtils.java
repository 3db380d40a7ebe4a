/*
 * Answers connectivity questions by using ConnectivityManager and TelephonyManager: whether any
 * network is active, whether mobile data is roaming, whether Wi-Fi is connected, and which
 * generation class the current network falls into. getNetworkClass first asks isWifiConnected and
 * only then reads the telephony network type. isWifiConnected takes its context from the
 * ABApplication singleton rather than from a parameter, so that instance must exist before it is
 * called. A missing system service is logged and treated as no network or false.
 */
package com.bratetor.android.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.bratetor.android.ABApplication;
import com.misalia.android.logger.Logger;

public final class NetworkUtils {

    /**
     * Return codes of getNetworkClass; NETWORK_NONE is also returned when the mobile radio type is
     * unknown or not listed in the switch.
     */
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_2G = 2;
    public static final int NETWORK_3G = 3;
    public static final int NETWORK_4G = 4;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            Logger.warn("couldn't get connectivity manager");
            return false;
        }

        // Only checks that an active network entry exists; it does not check whether that network
        // is connected.
        if (connectivityManager.getActiveNetworkInfo() == null) {
            Logger.warn("network is not available");
            return false;
        }
        return true;
    }

    public static boolean isRoaming(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            Logger.warn("couldn't get connectivity manager");
            return false;
        }

        final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Roaming is only reported for an active mobile network, so Wi-Fi always gives false here.
        if ((activeNetworkInfo != null) && (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE)) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if ((telephonyManager != null) && telephonyManager.isNetworkRoaming()) {
                Logger.warn("network is roaming");
                return true;
            }
        }
        return false;
    }

    public static boolean isWifiConnected() {
        // Uses the application context from the ABApplication singleton, not a passed-in context.
        ConnectivityManager cm = (ConnectivityManager) ABApplication.getInstance().getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            Logger.warn("couldn't get connectivity manager");
            return false;
        }

        final NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
        // All three checks must hold, meaning an active network that is connected and of Wi-Fi
        // type.
        if (activeNetInfo != null && activeNetInfo.isConnected()
                && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    public static int getNetworkClass(Context context) {
        // Wi-Fi takes precedence, so a device on Wi-Fi reports NETWORK_WIFI whatever its mobile
        // radio type.
        if (isWifiConnected()) {
            return NETWORK_WIFI;
        }

        TelephonyManager mTelephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        int networkType = NETWORK_NONE;
        if (mTelephonyManager != null) {
            // Maps the telephony radio type to a generation class; for example, HSPA+ gives
            // NETWORK_3G, EDGE gives NETWORK_2G and LTE gives NETWORK_4G.
            switch (mTelephonyManager.getNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    networkType = NETWORK_3G;
                    break;
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    networkType = NETWORK_2G;
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    networkType = NETWORK_4G;
                    break;
                // Unknown and unlisted radio types leave the result at NETWORK_NONE.
                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                default:
                    break;
            }
        }
        return networkType;
    }

}
