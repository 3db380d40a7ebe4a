/*
 * Hosts child activities in a TabHost through a LocalActivityManager. initData creates the manager
 * and restores child state, then afterInit binds the tab views and calls setup, which needs the
 * manager to exist already. Each lifecycle callback is forwarded after the superclass call, so
 * children resume, pause, save, stop and are destroyed together with this activity.
 */
package com.bratetor.mama.common.ui.activity;

import android.app.LocalActivityManager;
import android.os.Bundle;
import android.widget.TabHost;
import android.widget.TabWidget;

/** Tab Activity. */
public abstract class BaseTabActivity extends BaseActivity {
  private static final String STATE_KEY = "android:states";

  private TabHost tabHost;
  private TabWidget tabWidget;
  private LocalActivityManager activityManager;

  @Override
  protected void initData(Bundle savedInstanceState) {
    activityManager = new LocalActivityManager(this, true);
    // Child states saved under STATE_KEY in onSaveInstanceState come back here; on a fresh start
    // this is null.
    Bundle b = savedInstanceState != null ? savedInstanceState.getBundle(STATE_KEY) : null;
    activityManager.dispatchCreate(b);
  }

  @Override
  protected void afterInit() {
    super.afterInit();

    tabHost = (TabHost) findViewById(android.R.id.tabhost);
    tabWidget = (TabWidget) findViewById(android.R.id.tabs);
    tabHost.setup(activityManager);

  }

  @Override
  public void onResume() {
    super.onResume();

    activityManager.dispatchResume();
  }

  protected TabHost getTabHost() {
    return this.tabHost;
  }

  protected TabWidget getTabWidget() {
    return this.tabWidget;
  }

  @Override
  public void onPause() {
    super.onPause();

    // isFinishing tells the manager whether children pause because this activity is ending.
    activityManager.dispatchPause(isFinishing());
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    outState.putBundle(STATE_KEY, activityManager.saveInstanceState());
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

}
