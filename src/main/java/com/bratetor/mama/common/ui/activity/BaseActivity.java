/*
 * Base screen for the app. onCreate sets the subclass's layout and creates the overlay, then runs
 * the initData hook, binds views and finds the action bar, then runs afterInit, so views exist
 * only from afterInit on. It also converts intents to bundles and back, and lets a parent activity
 * see back and key events first. On resume it keeps the overlay in step with the night-mode
 * setting. When a lock is configured, it records on stop that another app came to the front and
 * opens the lock page on the next restart.
 */
package com.bratetor.mama.common.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import butterknife.ButterKnife;

import com.bratetor.analytics.Analytics;
import com.bratetor.android.device.PrefStore;
import com.bratetor.android.device.StringUtils;
import com.bratetor.mama.common.PageRouter;
import com.bratetor.mama.common.R;
import com.bratetor.mama.common.overlay.LoadingOverlay;
import com.bratetor.mama.common.settings.AppSettings;
import com.bratetor.mama.common.ui.keys.KeyEventDelegate;
import com.bratetor.mama.common.ui.view.actionbar.FBActionBar;
import com.bratetor.mama.common.util.PackageHelper;
import com.misalia.android.logger.Logger;

public abstract class BaseActivity extends FragmentActivity {
    private FBActionBar actionBar;
    private LoadingOverlay pageLock;
    private boolean lockEnabled;
    /**
     * Created when the object is built, before onCreate, so key dispatch works from the first
     * event.
     */
    final KeyEventDelegate keyDelegate = KeyEventDelegate.create(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before initViews binds views and looks up the action bar.
        setContentView(getLayoutId());
        pageLock = new LoadingOverlay();
        initData(savedInstanceState);
        initViews();
        afterInit();
    }

    protected void initData(Bundle savedInstanceState) {
    }

    private void initViews() {
        ButterKnife.bind(this);

        actionBar = (FBActionBar) findViewById(R.id.actionbar);
    }

    protected void afterInit() {
    }

    protected abstract int getLayoutId();

    protected void onReady() {

    }

    public FBActionBar getFBActionBar() {
        return actionBar;
    }

    public FBActionBar getTitleBar() {
        return actionBar;
    }

    public FBActionBar getCustomActionBar() {
        return actionBar;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected KeyEventDelegate getKeyDelegate() {
        return keyDelegate;
    }

    @Override
    public void onBackPressed() {
        if (getParent() != null) {
            // We have a parent activity, so we should
            // allow our parent to handle the key.
            getParent().onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The delegate offers the key to a parent activity first; normal handling runs only if the
        // parent doesn't consume it.
        if (keyDelegate.dispatchKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void startIntent(Intent intent) {
        startActivity(intent);
    }

    /**
     * Puts the intent's data URI under "_uri" and then all extras into one Bundle; a null intent
     * gives an empty bundle, and an extra also named "_uri" overwrites the URI because putAll runs
     * last.
     */
    public static Bundle intentToBundle(Intent intent) {
        Bundle bundle = new Bundle();
        if (intent == null) {
            return bundle;
        }
        Uri uri = intent.getData();
        if (uri != null) {
            bundle.putParcelable("_uri", uri);
        }
        if (intent.getExtras() != null) {
            bundle.putAll(intent.getExtras());
        }
        return bundle;
    }

    public Bundle getArgsFromIntent(Intent intent) {
        return intentToBundle(intent);
    }

    public static Intent bundleToIntent(Bundle bundle) {
        Intent intent = new Intent();
        if (bundle == null) {
            return intent;
        }
        Uri uri = bundle.getParcelable("_uri");
        if (uri != null) {
            intent.setData(uri);
        }
        intent.putExtras(bundle);
        intent.removeExtra("_uri");
        return intent;
    }

    private void updateLock() {
        // Acts only when night mode differs from the last applied state, so lock and unlock are
        // not repeated; lockEnabled starts false, so the first resume with night mode on locks.
        if (lockEnabled != AppSettings.getInstance().isNightMode()) {
            lockEnabled = AppSettings.getInstance().isNightMode();
            if (lockEnabled) {
                pageLock.lock(this);
            } else {
                pageLock.unlock();
            }
        }
    }

    public LoadingOverlay getPageLock() {
        return pageLock;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateLock();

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

        // Skipped when no lock is configured or the subclass opts out; the lock page opens only if
        // onStop earlier stored the flag.
        if (!AppSettings.getInstance().hasLock() || shouldSkipLock()) {
            return;
        }
        if (PrefStore.getInstance(this).getBoolean2("start_lock_page", false)) {
            PageRouter.openLockPage(this, false);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (!AppSettings.getInstance().hasLock() || shouldSkipLock()) {
            return;
        }
        try {
            // Sets the flag only when another package is in the foreground, so moving between this
            // app's own screens does not trigger the lock page.
            if (!StringUtils.isSamePackage(
                    PackageHelper.getForegroundPackage(this), getPackageName())) {
                PrefStore.getInstance(this).putBoolean2("start_lock_page", true);
            }
        } catch (Exception e) {
            // A failure while reading the foreground package is logged and the flag is left
            // unchanged.
            Logger.error(e, null);
        }
    }

    /**
     * Returning true keeps both the flag write in onStop and the lock-page check in onRestart from
     * running.
     */
    protected boolean shouldSkipLock() {
        return false;
    }

}
