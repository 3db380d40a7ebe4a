// Stand-in for the Umeng update SDK (com.umeng.update): the listener of an update check.
package com.umeng.update;

/**
 * Receives the result of an update check.
 */
public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
