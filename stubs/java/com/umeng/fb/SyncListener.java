// Stand-in for the Umeng feedback SDK (com.umeng.fb): the listener type of a conversation sync. The
// app passes none, so it has no callbacks here.
package com.umeng.fb;

/**
 * Listener of {@link com.umeng.fb.model.Conversation#sync(SyncListener)}.
 */
public interface SyncListener {
}
