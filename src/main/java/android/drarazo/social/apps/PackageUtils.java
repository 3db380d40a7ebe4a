/*
 * Checks whether a package is installed by asking the package manager for its info, and treats a
 * missing-name exception as not installed. A convenience method applies the same check to one
 * fixed package name.
 */
package android.drarazo.social.apps;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 包相关工具类
 */
public final class PackageUtils {

    private PackageUtils() {
    }

    /**
     * 判断当前设备是否安装了指定包。
     *
     * @param packageName
     *         包名
     *
     * @return boolean
     *         true，已安装。false，其他情况
     */
    public static boolean isPackageInstalled(Context context, String packageName) {

        boolean isPackageInstalled = false;

        PackageManager mPackageManager = context.getPackageManager();

        try {
            // Flag 0 asks for no extra details, because only whether a record exists matters here.
            PackageInfo packageInfo = mPackageManager.getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                isPackageInstalled = true;
            }
        } catch (PackageManager.NameNotFoundException ex) {
            isPackageInstalled = false;
        }

        return isPackageInstalled;
    }

    public static boolean isWeChatInstalled(Context context) {
        return isPackageInstalled(context, "com.tencent.mm");
    }

}
