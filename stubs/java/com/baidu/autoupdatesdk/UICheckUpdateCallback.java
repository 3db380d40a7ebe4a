// Stand-in for the Baidu auto-update SDK (com.baidu.autoupdatesdk): the end of an update check that
// shows its own dialog.
package com.baidu.autoupdatesdk;

/**
 * Told when the check (and any dialog it showed) is over.
 */
public interface UICheckUpdateCallback {
    void onCheckComplete();
}
