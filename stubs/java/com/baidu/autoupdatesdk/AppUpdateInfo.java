// Stand-in for the Baidu auto-update SDK (com.baidu.autoupdatesdk): the details of an offered update.
// The stand-in never offers one, so it carries nothing.
package com.baidu.autoupdatesdk;

/**
 * An offered app update.
 */
public class AppUpdateInfo {
}
