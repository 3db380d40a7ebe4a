// Stand-in for the Baidu auto-update SDK (com.baidu.autoupdatesdk): the result of an update check.
package com.baidu.autoupdatesdk;

/**
 * Receives the offered update and the downloaded one; both null means no update.
 */
public interface CPCheckUpdateCallback {
    void onCheckUpdateCallback(AppUpdateInfo info, AppUpdateInfoForInstall infoForInstall);
}
