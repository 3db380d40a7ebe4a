package com.bratetor.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

/**
 * Shows an intent's target as a fragment in a pane of this activity when findPane knows it,
 * otherwise starts the activity as usual.
 */
public abstract class BaseMultiPaneActivity extends BaseActivity {

    @Override
    public void startIntent(Intent intent) {
        final PackageManager pm = getPackageManager();

        final List<ResolveInfo> activities = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // The first resolved activity that has a pane wins; the rest are ignored.
        for (ResolveInfo resolved : activities) {
            PaneInfo previous = findPane(resolved.activityInfo.name);
            if (previous == null)
                continue;

            Bundle extras = intentToBundle(intent);

            final FragmentManager fm = getSupportFragmentManager();

            try {
                // Build new fragment and set its arguments
                Fragment newFragment = (Fragment) previous.getFragmentClass().newInstance();
                newFragment.setArguments(extras);

                // Start a new transaction to replace the pane
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(previous.getContainerId(), newFragment, previous.getTag());
                // Called before commit so overrides can add animations or back-stack entries to
                // the same transaction.
                onFragmentReplacing(fm, ft, newFragment, intent);
                ft.commit();

            } catch (InstantiationException e) {
                throw new IllegalStateException("Error creating new fragment.", e);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Error creating new fragment.", e);
            }

            return;
        }

        super.startIntent(intent);
    }

    /**
     * A call-back for when the activity is starting a new fragment and allows
     * client to override the fragment replace operation. You can, for instance,
     * change the transition animations by overriding this callback.
     *
     * @param fm       the fragment manager.
     * @param ft       the fragment transaction to start fragment change.
     * @param fragment the new fragment that is to replace the current one.
     * @param intent   the extra settings in the intent that may contain additional
     *                 information about this fragment change.
     */
    protected void onFragmentReplacing(FragmentManager fm, FragmentTransaction ft, Fragment fragment, Intent intent) {
    }

    protected PaneInfo findPane(String activityName) {
        // By default no pane is known, so every intent starts a normal activity.
        return null;
    }
}
