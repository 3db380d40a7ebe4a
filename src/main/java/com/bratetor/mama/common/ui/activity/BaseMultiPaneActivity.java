package com.bratetor.mama.common.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

/**
 * Shows intents as fragments in panes when findPane maps the target activity, and otherwise starts
 * the activity normally.
 */
public abstract class BaseMultiPaneActivity extends BaseActivity {
  @Override
  public void startIntent(Intent intent) {
    PackageManager packageManager = getPackageManager();
    // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, the same set
    // startActivity considers.
    List<ResolveInfo> possibleDestinations = packageManager.queryIntentActivities(intent,
        PackageManager.MATCH_DEFAULT_ONLY);
    for (ResolveInfo info : possibleDestinations) {
      String canFindActivityName = info.activityInfo.name;
      PaneInfo paneInfo = findPane(canFindActivityName);
      if (paneInfo == null) {
        continue;
      }
      // Bundle arguments from the intent
      final Bundle bundle = intentToBundle(intent);
      // Load the fragment.
      final FragmentManager fragmentManager = getSupportFragmentManager();
      try {
        // The fragment class needs an accessible no-arg constructor. A failure to create it turns
        // into IllegalStateException.
        final Fragment newFragment = (Fragment) paneInfo.getFragmentClass().newInstance();
        // Set intent.
        newFragment.setArguments(bundle);
        // Apply the new fragment.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(paneInfo.getContainerId(), newFragment, paneInfo.getTag());
        // Notify listeners.
        onFragmentReplaced(fragmentManager, transaction, newFragment, intent);
        // Wrap up.
        transaction.commit();
      } catch (InstantiationException e) {
        throw new IllegalStateException("Error creating new fragment.", e);
      } catch (IllegalAccessException e) {
        throw new IllegalStateException("Error creating new fragment.", e);
      }
      // Only the first resolved activity that has a pane is handled.
      return;
    }
    super.startIntent(intent);
  }

  /**
   * Finds the pane for the given activity class name.
   */
  protected PaneInfo findPane(String activityClassName) {
    // By default there are no panes, so every intent falls through to startActivity.
    return null;
  }

  /**
   * Called after the fragment replacement has been added to the transaction, before it is committed.
   */
  protected void onFragmentReplaced(FragmentManager fragmentManager, FragmentTransaction transaction, Fragment fragment, Intent intent) {
  }

}
