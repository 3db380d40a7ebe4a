// Stand-in for the Xiaomi app-store update SDK (com.xiaomi.market.sdk): the listener of an update
// check.
package com.xiaomi.market.sdk;

/**
 * Receives the result of an update check: 0 an update is offered, 1 no update, other values an
 * error.
 */
public interface XiaomiUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
