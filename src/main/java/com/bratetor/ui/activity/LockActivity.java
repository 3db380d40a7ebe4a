/*
 * Gates the app behind a saved unlock pattern. initData reads the stored lock string; with none it
 * opens MainActivity and finishes. Otherwise it decodes the correct pattern and reads whether to
 * route onward after success. The pattern view reports to this activity, and only the
 * completed-pattern callback acts: a match clears start_lock_page and closes the screen, and a
 * mismatch shows the wrong state. A forget button offers a reset through a confirm dialog.
 */
package com.bratetor.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.bratetor.R;
import com.bratetor.android.device.PrefStore;
import com.bratetor.android.device.StringUtils;
import com.bratetor.helper.ActivityLauncher;
import com.bratetor.helper.LoadingDialogHelper;
import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.mama.common.settings.AppSettings;
import com.bratetor.mama.common.ui.activity.BaseActivity;
import com.bratetor.startup.DoubleClickGuard;
import com.bratetor.startup.StartupRouter;
import com.bratetor.ui.view.FeedbackState;
import com.bratetor.ui.view.Item;
import com.bratetor.ui.view.ItemListener;
import com.bratetor.ui.view.LockPatternView;
import com.bratetor.ui.view.PatternCodec;
import com.misalia.android.linkrouter.annotation.Link;
import com.misalia.android.logger.Logger;

import java.util.List;

@Link("abmm://lock")
public class LockActivity extends BaseActivity implements ItemListener {

    /**
     * Only created on the locked path of initData.
     */
    private DoubleClickGuard exitGuard;

    @BindColor(android.R.color.white) int mStatusNormalColor;
    @BindColor(2131296283) int mStatusWarnColor;

    @BindView(R.id.txtStatus) TextView mStatusTextView;
    @BindView(R.id.lockPatternView) LockPatternView lockPatternView;

    private List<Item> correctPattern;
    /**
     * Taken from the "finish_launch_mainpage" extra. When true, a correct pattern also routes the
     * user through StartupRouter by role before this screen finishes.
     */
    private boolean finishOnSuccess;

    @OnClick(R.id.btnForget)
    public void onForgetClickListener(View v) {
       // Confirming runs LockResetConfirmListener with this activity; the second dialog button is
       // given no listener.
       final LockResetConfirmListener confirmListener = new LockResetConfirmListener(this);

       LoadingDialogHelper.createAlertDialog(v.getContext(), getString(2131099772), getString(2131099973), getString(2131099972), confirmListener,
                 getString(2131099721), null).show();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String lock  = AppSettings.getInstance().getLock();
        if(StringUtils.isEmpty(lock)) {
            ActivityLauncher.start(this, MainActivity.class);
            finish();
        }else {
            correctPattern = PatternCodec.decode(lock);
            finishOnSuccess = getIntent().getBooleanExtra("finish_launch_mainpage", false);
            exitGuard = new DoubleClickGuard();
        }
    }

    @Override
    protected int getLayoutId() {
        return 2130903041;
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        lockPatternView.setOnPatternListener(this);
    }

    private void showStatus(int res, boolean warn) {
        mStatusTextView.setText(res);
        if(warn) {
            mStatusTextView.setTextColor(mStatusWarnColor);
        }else {
            mStatusTextView.setTextColor(mStatusNormalColor);
        }
    }

    /**
     * Wipes the two skip flags, the pregnancy and baby info, the login, the saved pattern and
     * start_lock_page. With the lock now null, a later initData finds no lock and goes straight to
     * MainActivity.
     */
    final void clearLockState() {
        PrefStore.getInstance(this).remove2("set_yuchanqi_skip");
        PrefStore.getInstance(this).remove2("set_baby_info_skip");
        UserAccount.getInstance(this).clearPregnancyAndBabyInfo();
        UserAccount.getInstance(this).logout();
        AppSettings.getInstance().setLock(null);
        PrefStore.getInstance(this).remove2("start_lock_page");
    }

    @Override
    public void onPatternStart() {
        Logger.debug("onPatternStart");
    }

    @Override
    public void updateLock() {
        Logger.debug("onPatternCleared");
    }

    @Override
    public void onDataLoaded(List<Item> pattern) {
        Logger.debug("onPatternCellAdded");
    }

    @Override
    public void onDataAppended(List<Item> pattern) {
        Logger.debug("onPatternDetected");
        // List equality compares items in order, so the same cells drawn in another order count as
        // wrong.
        if(pattern.equals(correctPattern)) {
            PrefStore.getInstance(this).putBoolean2("start_lock_page", false);
            if(finishOnSuccess) {
                new StartupRouter().navigateByRole(this);
            }
            finish();
        }else{
            lockPatternView.setDisplayMode(FeedbackState.Wrong);
            showStatus(2131099975, true);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the first press only arms the guard. A second press that the
        // guard counts as repeated opens the home screen and finishes this activity.
        if(exitGuard.isRepeatedClick()) {
            ActivityLauncher.startHome(this);
            finish();
        }
    }

    @Override
    protected boolean shouldSkipLock() {
        return true;
    }
}
