/*
 * Hosts child activities in a TabHost through a LocalActivityManager in single mode. Each
 * lifecycle step of this activity is forwarded to the manager, and the manager's state is saved
 * under the "android:states" key. BaseActivity.onCreate calls initFromBundle before onPostInit, so
 * the manager already exists when the tab host is set up with it.
 */
package com.bratetor.ui.activity;

import android.app.LocalActivityManager;
import android.os.Bundle;
import android.widget.TabHost;
import android.widget.TabWidget;

public abstract class BaseTabActivity extends BaseActivity {

    private static final String STATES_KEY = "android:states";
    private LocalActivityManager activityManager;
    private TabHost tabHost;
    private TabWidget tabWidget;

    @Override
    protected void initFromBundle(Bundle savedInstanceState) {
        activityManager = new LocalActivityManager(this, true);

        Bundle state = savedInstanceState != null ? savedInstanceState.getBundle(STATES_KEY) : null;
        // Restores the child states that onSaveInstanceState stored. On a fresh start the state is
        // null.
        activityManager.dispatchCreate(state);
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        tabWidget = (TabWidget) findViewById(android.R.id.tabs);
        // The layout must contain the platform tabhost and tabs ids. Setting up with the manager
        // lets tabs use activities as their content.
        tabHost.setup(activityManager);
    }

    @Override
    public void onResume() {
        super.onResume();
        activityManager.dispatchResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        activityManager.dispatchPause(isFinishing());
    }

    @Override
    public void onStop() {
        super.onStop();
        activityManager.dispatchStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activityManager.dispatchDestroy(isFinishing());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle state = activityManager.saveInstanceState();
        if (state != null) {
            outState.putBundle(STATES_KEY, state);
        }
    }

    protected TabHost getTabHost() {
        return tabHost;
    }

    protected TabWidget getTabWidget() {
        return tabWidget;
    }

}
