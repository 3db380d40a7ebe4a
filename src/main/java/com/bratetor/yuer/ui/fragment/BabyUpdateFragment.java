/*
 * Edits or deletes an existing baby passed in the arguments. The form starts filled from that
 * baby, and change flags set by text watchers and by sex selection keep the save button enabled
 * only while something differs. Saving sends an update request through a FetchTask, after a
 * confirmation dialog when the birthday changed; deleting is confirmed by a dialog first. Results
 * come back to onLoaded and onError keyed by "_GET_ITEM" for the update and DELETE_TAG for the
 * delete, and each success posts a BabyItem on the default EventBus and finishes the activity.
 */
package com.bratetor.yuer.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratetor.R;
import com.bratetor.android.util.date.DateUtils;
import com.bratetor.android.device.StringUtils;
import com.bratetor.helper.LoadingDialogHelper;
import com.bratetor.easy.c.ApiDataSource;
import com.bratetor.easy.b.FetchTask;
import com.bratetor.event.ChangeType;
import com.bratetor.mama.common.util.ToastUtils;
import com.bratetor.yuer.api.BabyApi;
import com.bratetor.yuer.holder.BabyItem;
import com.bratetor.yuer.model.Baby;
import com.bratetor.yuer.util.GrowthCalculator;

import org.greenrobot.eventbus.EventBus;

public class BabyUpdateFragment extends BaseSetBabyFragment {
    private static final String DELETE_TAG = "delete_baby";

    @BindView(R.id.yuer_save_btn) Button mSaveButton;

    Baby baby;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing "extra_data" baby finishes the activity and leaves baby null, which initViews
        // checks before touching it.
        baby = getArguments().getParcelable("extra_data");
        if (baby == null) {
            getActivity().finish();
        } else {
            // Seeding gestationDays with the stored tailing means an unedited form sends the same
            // value back on save.
            gestationDays = baby.tailing;
        }

    }

    @Override public void initViews(LayoutInflater inflater, View parent) {
        super.initViews(inflater, parent);
        if (baby == null) {
            return;
        }

        mNameEditText.setText(baby.babyName);
        mBirthdayEditText.setText(DateUtils.format(baby.birthday, "yyyy-MM-dd"));

        // A sex other than "M" or "F" leaves the sex views as the layout set them.
        if (StringUtils.isEqual(baby.sex, "M")) {
            updateSexView(true);
        } else if (StringUtils.isEqual(baby.sex, "F")) {
            updateSexView(false);
        }

        // A tailing of zero or less leaves the tailing field empty.
        if (baby.tailing > 0) {
            setYuchanqiEnabled(true);
            tailingText = "胎龄 " + GrowthCalculator.formatWeeksAndDays(baby.tailing);
            mTailingEditText.setText(tailingText);
        }

        mSaveButton.setEnabled(false);

        // The watchers are added only after the fields are filled, so filling them does not fire
        // the watchers or mark anything as changed.
        mNameEditText.addTextChangedListener(new BabyUpdateNameWatcher(this));
        mBirthdayEditText.addTextChangedListener(new BabyUpdateBirthdayWatcher(this));
        mTailingEditText.addTextChangedListener(new BabyUpdateTailingWatcher(this));
    }

    // change flags that enable the save button
    boolean nameChanged;
    boolean birthdayChanged;
    private boolean genderChanged;
    boolean tailingChanged;
    String tailingText;

    @Override protected void updateSexView(boolean male) {
        super.updateSexView(male);

        // Compares against the stored sex. For a stored "F", picking male sets the flag and
        // picking female clears it; a stored value other than "M" counts as not male.
        genderChanged = StringUtils.isEqual(baby.sex, "M") != male;
        updateSaveButton();
    }

    final void updateSaveButton() {
        if (nameChanged || birthdayChanged || genderChanged || tailingChanged) {
            mSaveButton.setEnabled(true);
        } else {
            mSaveButton.setEnabled(false);
        }
    }

    @OnClick(R.id.yuer_save_btn) public void onSaveClick(View view) {
        if (validateInput()) {
            // A changed birthday first asks for confirmation; the dialog's yes action gets
            // BabyUpdateDialogClickListener, and cancel passes no listener.
            if (birthdayChanged) {
                LoadingDialogHelper.createAlertDialog(
                        view.getContext(),
                        null,
                        getString(R.string.yuer_update_birthday_confirm),
                        getString(R.string.yuer_yes),
                        new BabyUpdateDialogClickListener(this),
                        getString(R.string.yuer_cancel),
                        null
                ).show();
            } else {
                saveBaby();
            }
        }
    }

    final void saveBaby() {
        loadingDialog.showDefaultLoading();

        View sexButton = getSelectedSexView();
        boolean male = sexButton != null && sexButton.getId() == R.id.tv_male;
        // As when adding, no selected sex view sends "F".
        String sex = male ? "M" : "F";

        // The update keeps the baby's id and sends the trimmed name, the birthday text as typed
        // and the current gestationDays.
        ApiDataSource dataSource = new ApiDataSource(BabyApi.updateBabyRequest(
                baby.babyId,
                StringUtils.trim(mNameEditText.getText().toString()),
                sex,
                mBirthdayEditText.getText().toString(),
                gestationDays
        ), Baby.class);
        updateRequest = new FetchTask(dataSource);
        updateRequest.setListener(this);
        updateRequest.execute();
    }

    @OnClick(R.id.yuer_delete_btn) public void onDeleteClick(View view){
        // The yes action of this confirmation dialog is handled by
        // BabyUpdateDeleteConfirmListener; cancel passes no listener.
        LoadingDialogHelper.createAlertDialog(
                view.getContext(),
                null,
                getString(R.string.yuer_delete_baby_confirm),
                getString(R.string.yuer_yes),
                new BabyUpdateDeleteConfirmListener(this),
                getString(R.string.yuer_cancel),
                null
        ).show();
    }

    private FetchTask updateRequest;

    @Override public int getLayoutId() {
        return R.layout.fragment_baby_update;
    }

    @Override public void onLoaded(String key) {
        if (StringUtils.isEqual("_GET_ITEM",  key)) {
            loadingDialog.dismissLoading();

            Baby newBaby = (Baby) updateRequest.getResult();

            if (newBaby.babyId == GrowthCalculator.getCurrentBabyId()) {
                GrowthCalculator.saveCurrentBabyId(newBaby.babyId);
            }

            // The posted item carries the baby returned by the request, not the one from the
            // arguments.
            EventBus.getDefault().post(new BabyItem(newBaby, ChangeType.Update));
            getActivity().finish();

        } else if (StringUtils.isEqual(DELETE_TAG, key)) {
            loadingDialog.dismissLoading();

            // After a delete, -1 is stored as the current baby id if the deleted baby was current.
            if (baby.babyId == GrowthCalculator.getCurrentBabyId()) {
                GrowthCalculator.saveCurrentBabyId(-1L);
            }
            // The removal event carries the baby from the arguments.
            EventBus.getDefault().post(new BabyItem(baby, ChangeType.Remove));

            ToastUtils.showToast(getActivity(), R.string.yuer_info_delete_baby_ok);

            getActivity().finish();
        }
    }

    @Override public void onError(String key, int errCode, String errMsg) {
        if (StringUtils.isEqual("_GET_ITEM", key)) {

            loadingDialog.dismissLoading();

            // Codes 2009 and 2010 get the same messages for update and delete; only the fallback
            // message differs.
            if (errCode == 2009) {
                ToastUtils.showToast(getActivity(), R.string.yuer_err_update_missing);
            } else if (errCode == 2010) {
                ToastUtils.showToast(getActivity(), R.string.yuer_err_update_baby_duplacated);
            } else {
                ToastUtils.showToast(getActivity(), R.string.yuer_err_update_baby);
            }

        } else if (StringUtils.isEqual(DELETE_TAG, key)) {

            loadingDialog.dismissLoading();

            if (errCode == 2009) {
                ToastUtils.showToast(getActivity(), R.string.yuer_err_update_missing);
            } else if (errCode == 2010) {
                ToastUtils.showToast(getActivity(), R.string.yuer_err_update_baby_duplacated);
            } else {
                ToastUtils.showToast(getActivity(), R.string.yuer_err_delete_baby);
            }
        }
    }
}
