// Stand-in for the Baidu auto-update SDK (com.baidu.autoupdatesdk): an update already downloaded and
// ready to install. The stand-in never has one, so it carries nothing.
package com.baidu.autoupdatesdk;

/**
 * A downloaded app update.
 */
public class AppUpdateInfoForInstall {
}
