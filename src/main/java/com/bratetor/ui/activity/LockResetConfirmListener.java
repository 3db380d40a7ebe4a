/*
 * Confirms a lock reset from a dialog. It clears the lock state, closes every activity and
 * restarts from WelcomeActivity.
 */
package com.bratetor.ui.activity;

import android.content.DialogInterface;

class LockResetConfirmListener implements DialogInterface.OnClickListener {
    final LockActivity activity;

    LockResetConfirmListener(LockActivity activity) {
        super();
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialogInterface, int i) {
        // Cleared before the restart, so WelcomeActivity's hasLock check runs after the clear.
        activity.clearLockState();

        com.bratetor.helper.ActivityLauncher.finishAll(activity);
        com.bratetor.helper.ActivityLauncher.start(activity, WelcomeActivity.class);
    }
}
