/*
 * Splash screen that starts the database check and the floating-window check as background tasks.
 * Through startNextPage it waits until at least one second has passed since onCreate. It then
 * routes to the lock page or the role-based start page and finishes.
 */
package com.bratetor.ui.activity;

import android.os.Bundle;

import com.bratetor.R;
import com.bratetor.mama.common.PageRouter;
import com.bratetor.mama.common.settings.AppSettings;
import com.bratetor.mama.common.ui.activity.BaseActivity;

public class WelcomeActivity extends BaseActivity {

    /**
     * Written in onCreate and read in startNextPage, which WelcomeCheckRunnable calls from its
     * background task.
     */
    private volatile long startTime;

    private final long splashDelay = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        new com.bratetor.android.task.BackgroundTask(new WelcomeCheckRunnable(this), 1).submit();
        checkTaidongService();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    final void startNextPage() {
        // Example: created at 0 ms and called at 400 ms, it sleeps 600 ms; called after 1000 ms,
        // it does not sleep. An interrupted sleep just moves on.
        if (startTime + splashDelay > System.currentTimeMillis()) {
            try {
                Thread.sleep(startTime + splashDelay - System.currentTimeMillis());
            } catch (Exception e) {
            }
        }
        AppSettings settings = AppSettings.getInstance();
        if (settings.hasLock()) {
            PageRouter.openLockPage(this, true);
        } else {
            new com.bratetor.startup.StartupRouter().navigateByRole(this);
        }
        finish();
    }

    private void checkTaidongService() {
        new com.bratetor.android.task.BackgroundTask(new TaidongInitRunnable(this), 2).submit();
    }
    
    @Override
    protected boolean shouldSkipLock() {
        return true;
    }
}
