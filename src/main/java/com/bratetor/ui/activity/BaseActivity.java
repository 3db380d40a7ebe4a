/*
 * Base for the app's fragment activities: it inflates the subclass layout, runs the subclass hooks
 * in a fixed order, routes key presses through a KeyHelper, and converts between Intents and
 * Bundles. It also drives a lock feature. On each resume a LockManager is registered or
 * unregistered to follow the settings. When the app is stopped while another package is on top, a
 * stored flag makes the next restart open LockActivity, except in the lock, lock-setup and welcome
 * screens.
 */
package com.bratetor.ui.activity;

import android.content.Intent;
import android.feiben.inject.ViewInjector;
import android.feiben.util.DebugLog;
import android.feiben.util.PreferenceHelper;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.bratetor.R;
import com.bratetor.analytics.Analytics;
import com.bratetor.common.util.StringUtils;
import com.bratetor.core.LockManager;
import com.bratetor.helper.ActivityLauncher;
import com.bratetor.helper.KeyHelper;
import com.bratetor.settings.LockSettings;
import com.bratetor.ui.view.actionbar.FBActionBar;

public abstract class BaseActivity extends FragmentActivity {

    /**
     * Created at construction with the activity itself, so onKeyDown can use it from the first key
     * event.
     */
    final KeyHelper keyHelper = KeyHelper.create(this);
    private FBActionBar actionBar;
    private LockManager lockManager;
    private boolean locked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initFromBundle and initActionBar, because subclasses add
        // fragments into it and the action bar is looked up in it. lockManager is created before
        // the hooks run, so they can already reach getLockManager.
        setContentView(getLayoutId());
        lockManager = new LockManager();
        initFromBundle(savedInstanceState);
        initActionBar();
        onPostInit();
    }

    protected abstract int getLayoutId();

    protected void initFromBundle(Bundle savedInstanceState) {

    }

    private void initActionBar() {
        ViewInjector.inject(this);
        actionBar = (FBActionBar) findViewById(R.id.actionbar);
    }

    protected void onPostInit() {

    }

    protected void onLoadData() {

    }

    public FBActionBar getFBActionBar() {
        return actionBar;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected KeyHelper getKeyHelper() {
        return keyHelper;
    }

    @Override
    public void onBackPressed() {
        // An activity embedded in a parent, such as a tab's content activity, hands back handling
        // to that parent.
        if (getParent() != null)
            getParent().onBackPressed();
        else
            super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the KeyHelper consumes the key, the platform's default handling is skipped.
        return keyHelper.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    public void startIntent(Intent intent) {
        startActivity(intent);
    }

    /**
     * Convert an intent into an {@link Bundle} suitable for passing into
     *
     * @see android.support.v4.app.Fragment#setArguments(Bundle)
     */
    public static Bundle intentToBundle(Intent intent) {
        Bundle arguments = new Bundle();

        if (intent != null) {
            final Uri data = intent.getData();
            if (data != null) {
                // The data URI travels under "_uri". The extras are copied after it, so an extra
                // with that same key replaces it.
                arguments.putParcelable("_uri", data);
            }

            final Bundle extras = intent.getExtras();
            if (extras != null) {
                arguments.putAll(intent.getExtras());
            }
        }

        return arguments;
    }

    public static Intent bundleToIntent(Bundle args) {
        Intent intent = new Intent();
        if (args != null) {
            Uri data = args.getParcelable("_uri");
            if (data != null)
                intent.setData(data);
            intent.putExtras(args);
            // Reverses intentToBundle: "_uri" becomes the intent data and is removed from the
            // extras.
            intent.removeExtra("_uri");
        }
        return intent;
    }

    private void refreshLockState() {
        // locked starts false, so the first resume with the lock manager enabled registers it.
        // Later resumes act only when the setting has changed since the last check.
        if (locked != LockSettings.getInstance().isLockManagerEnabled()) {
            locked = LockSettings.getInstance().isLockManagerEnabled();
            if (locked) {
                lockManager.register(this);
            } else {
                lockManager.unregister();
            }
        }
    }

    public LockManager getLockManager() {
        return lockManager;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshLockState();
        Analytics.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (LockSettings.getInstance().isLockPageEnabled() && !isLockExempt()
                && PreferenceHelper.getInstance(this).getBoolean("start_lock_page", false))
            LockActivity.start(this, false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (LockSettings.getInstance().isLockPageEnabled() && !isLockExempt()) {
            try {
                String topPackage = ActivityLauncher.getTopPackageName(this);
                // A different package on top means the user has left the app, so the flag tells
                // onRestart to show the lock page. If reading the top package fails, the error is
                // logged and the flag is left unchanged.
                if (!StringUtils.isEqual(topPackage, this.getPackageName())) {
                    PreferenceHelper.getInstance(this).putBoolean("start_lock_page",
                            true);
                }
            } catch (Exception e) {
                DebugLog.error(e.getMessage(), e);
            }
        }
    }

    private boolean isLockExempt() {
        return this instanceof LockActivity ||
                this instanceof LockSetupActivity ||
                this instanceof WelcomeActivity;
    }
}
