/*
 * Exposes a native byte-to-string decode, loading its native library once during class
 * initialization.
 */
package net.drarazo.mama.util;

import com.bratetor.android.device.DeviceInfo;
import android.feiben.util.ErrorReporter;
import net.drarazo.mama.YunApplication;

public final class DataHelper {

    static {
        try {
            System.loadLibrary("utility");
        } catch (Exception e) {
            // Reports include the device CPU ABI alongside the caught exception.
            ErrorReporter.report(YunApplication.getInstance(), "CPU ABI:"+DeviceInfo.getCpuAbi(), e);
        }
    }

    public native static String decode(byte[] data);

}
