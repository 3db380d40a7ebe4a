/*
 * Runs the settings page: each row click flips its checkbox and writes the new value to
 * AppSettings, and initViews and onResume load the stored values back into the views. Night mode
 * also locks or unlocks the hosting BaseActivity's page lock and posts a BooleanChange event. The
 * app lock is turned on in LockSetupActivity, so its checkbox and modify row are refreshed in
 * onResume, which runs again when this page returns to the front. Clearing the cache and checking
 * for updates are handed to ClearCacheTask and UpdateChecker.
 */
package com.bratetor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratetor.R;
import com.bratetor.android.device.AppUtils;
import com.bratetor.android.device.PrefStore;
import com.bratetor.android.device.StringResources;
import com.bratetor.android.device.ViewUtils;
import com.bratetor.event.BooleanChange;
import com.bratetor.helper.LoadingDialogHelper;
import com.bratetor.mama.common.settings.AppSettings;
import com.bratetor.mama.common.ui.activity.BaseActivity;
import com.bratetor.mama.common.ui.fragment.EasyFragment;
import com.bratetor.ui.activity.LockSetupActivity;
import com.misalia.android.easyupdate.UpdateChecker;

import org.greenrobot.eventbus.EventBus;

public class SettingFragment extends EasyFragment {

    @BindView(R.id.setting_night_mode_checkbox) CheckBox mNightModeCheckBox;
    @BindView(R.id.setting_save_traffic_checkbox) CheckBox mSaveTrafficCheckBox;
    @BindView(R.id.setting_lock_modify_button) View mLockModifyButton;
    @BindView(R.id.setting_lock_modify_line) View mLockModifyLine;
    @BindView(R.id.setting_lock_checkbox) CheckBox mLockCheckBox;
    @BindView(R.id.setting_version_textview) TextView mCheckUpdateVersionTextView;

    @OnClick(R.id.setting_night_mode_button)
    public void onNightModeClick(View v) {
        // The checkbox is flipped first and then read back, so the setting, the page lock and the
        // event all use the new value.
        mNightModeCheckBox.setChecked(!mNightModeCheckBox.isChecked());

        AppSettings.getInstance().setNightMode(mNightModeCheckBox.isChecked());

        // The cast requires the hosting activity to be a BaseActivity; when checked, its page lock
        // is locked with the activity, and when unchecked it is unlocked.
        if (mNightModeCheckBox.isChecked()) {
            ((BaseActivity)getActivity()).getPageLock().lock(getActivity());
        } else {
            ((BaseActivity)getActivity()).getPageLock().unlock();
        }

        EventBus.getDefault().post(new BooleanChange(mNightModeCheckBox.isChecked()));
    }

    @OnClick(R.id.setting_save_traffic_button)
    public void onSaveTrafficClick(View v) {
        mSaveTrafficCheckBox.setChecked(!mSaveTrafficCheckBox.isChecked());

        AppSettings.getInstance().setSaveImageTraffic(mSaveTrafficCheckBox.isChecked());
    }

    @OnClick(R.id.setting_lock_modify_button)
    public void onLockModifyClick(View v) {
        LockSetupActivity.launch(getActivity());
    }

    @OnClick(R.id.setting_lock_button)
    public void onLockClick(View v) {
        // With a lock present, one tap removes it: the setting becomes null, the start_lock_page
        // preference entry is removed and the modify row hides. Without a lock the checkbox is
        // left alone here and onResume sets it after LockSetupActivity.
        if (mLockCheckBox.isChecked()) {
            AppSettings.getInstance().setLock(null);
            PrefStore.getInstance(v.getContext()).remove("start_lock_page");
            mLockCheckBox.setChecked(false);
            ViewUtils.setViewsVisibility(View.GONE, mLockModifyButton, mLockModifyLine);
        } else {
            LockSetupActivity.launch(getActivity());
        }
    }


    @OnClick(R.id.setting_clear_cache_button)
    public void onClearCacheClick(View v){
        new ClearCacheTask(this).execute();
    }

    @OnClick(R.id.setting_check_update_button)
    public void onCheckUpdateClick(View v) {
        // The dialog is shown before the check starts, and nothing in this method closes it.
        loadingDialog.showLoading(getString(R.string.dialog_checking_update));
        UpdateChecker.check(getActivity(), new CheckUpdateListener(this));
    }

    /**
     * Created in onCreate, so it exists before any click handler can use it.
     */
    protected LoadingDialogHelper loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialogHelper(getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void initViews(LayoutInflater inflater, View rootView) {
        super.initViews(inflater, rootView);
        // Night-mode and traffic checkboxes are set once here; the lock checkbox is left to
        // onResume.
        mNightModeCheckBox.setChecked(AppSettings.getInstance().isNightMode());
        mSaveTrafficCheckBox.setChecked(AppSettings.getInstance().isSaveImageTraffic());
        // Fills the version text by passing the app version into the format_check_update_version
        // string.
        mCheckUpdateVersionTextView.setText(StringResources.getFormattedString(
                getActivity(), R.string.format_check_update_version, AppUtils.getVersion(getActivity())));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Read on every resume so a lock created in LockSetupActivity shows when this page is back
        // in front; the modify button and line are visible only while a lock exists.
        boolean hasLock = AppSettings.getInstance().hasLock();
        mLockCheckBox.setChecked(hasLock);
        ViewUtils.setViewsVisibility(hasLock ? View.VISIBLE : View.GONE, mLockModifyButton, mLockModifyLine);
    }
}
