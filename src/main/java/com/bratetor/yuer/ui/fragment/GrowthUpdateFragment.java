/*
 * Edits one existing growth record of a baby. The record and the baby arrive as parcelable
 * arguments, and the form is pre-filled from the record. Save stays disabled until text watchers
 * mark a field edited. Saving sends an update through a FetchTask, while deleting goes through a
 * confirm dialog. Each success posts a BabyGrowthItem event (Update or Remove), so screens
 * subscribed to it can patch their lists, and then the activity closes.
 */
package com.bratetor.yuer.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratetor.android.api.ApiRequest;
import com.bratetor.android.util.date.DateUtils;
import com.bratetor.android.device.StringUtils;
import com.bratetor.helper.LoadingDialogHelper;
import com.bratetor.easy.c.ApiDataSource;
import com.bratetor.easy.b.FetchTask;
import com.bratetor.event.ChangeType;
import com.bratetor.mama.common.util.ToastUtils;
import com.bratetor.yuer.R;
import com.bratetor.yuer.api.BabyApi;
import com.bratetor.yuer.holder.BabyGrowthItem;
import com.bratetor.yuer.model.Baby;
import com.bratetor.yuer.model.BabyGrowth;
import com.bratetor.yuer.util.GrowthCalculator;

import org.greenrobot.eventbus.EventBus;

public class GrowthUpdateFragment extends BaseSetGrowthFragment {

	private static final String DELETE_GROWTH_TAG = "delete_growth";

	@BindView(R.id.save_button)
	Button mSaveButton;

	private FetchTask growthRequest;

	BabyGrowth growth;

	/**
	 * Read by updateSaveButton; any true flag enables save.
	 */
	boolean dateEdited;
	boolean heightEdited;
	boolean weightEdited;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.growth = (BabyGrowth) getArguments().getParcelable("extra_data");
		this.baby = (Baby) getArguments().getParcelable("extra_baby");

		// finish does not stop the later lifecycle calls, so initViews returns early when growth
		// is null.
		if (growth == null || growth.growthId <= 0L
				|| baby == null || baby.babyId <= 0L) {
			getActivity().finish();
		}
	}

	@Override
	public void initViews(LayoutInflater layoutInflater, View rootView) {
		super.initViews(layoutInflater, rootView);
		if (growth == null) {
			return;
		}

		// The same yyyy-MM-dd text is what onSaveClick sends to the server.
		mDateEditText.setText(DateUtils.format(growth.recordedAt, "yyyy-MM-dd"));
		mHeightEditText.setText(GrowthCalculator.formatDecimal(growth.height));
		mWeightEditText.setText(GrowthCalculator.formatDecimal(growth.weight));

		// The pre-fill above runs before the watchers are attached, so it does not count as an
		// edit.
		mSaveButton.setEnabled(false);
		mDateEditText.addTextChangedListener(new GrowthDateTextWatcher(this));
		mHeightEditText.addTextChangedListener(new GrowthHeightTextWatcher(this));
		mWeightEditText.addTextChangedListener(new GrowthWeightTextWatcher(this));
	}

	final void updateSaveButton() {
		if (dateEdited || heightEdited || weightEdited) {
			mSaveButton.setEnabled(true);
		} else {
			mSaveButton.setEnabled(false);
		}
	}

	@OnClick(R.id.save_button)
	public void onSaveClick(View v) {
		if (validateInput()) {
			loadingDialog.showDefaultLoading();

			// The raw field texts are sent once validateInput has passed.
			ApiRequest request = BabyApi.updateGrowthRequest(
					growth.growthId, baby.babyId,
					mDateEditText.getText().toString(),
					mHeightEditText.getText().toString(),
					mWeightEditText.getText().toString());

			ApiDataSource dataSource = new ApiDataSource(request, BabyGrowth.class);
			growthRequest = new FetchTask(dataSource);
			growthRequest.setListener(this);
			growthRequest.execute();
		}
	}

	@OnClick(R.id.delete_button)
	public void onDeleteClick(View v) {
		// The delete choice runs the confirm listener; the keep choice has no listener and only
		// closes the dialog.
		LoadingDialogHelper.createAlertDialog(v.getContext(), null, getString(R.string.growth_delete_tip),
				getString(R.string.growth_item_delete), new GrowthDeleteConfirmListener(this),
				getString(R.string.growth_item_reserve), null).show();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_set_growth_update;
	}

	@Override
	public void onLoaded(String action) {
		// A successful save is reported under the "_GET_ITEM" action, and the server's returned
		// record is posted as an Update.
		if (StringUtils.equals("_GET_ITEM", action)) {
			loadingDialog.dismissLoading();
			BabyGrowth item = (BabyGrowth) growthRequest.getResult();
			EventBus.getDefault().post(new BabyGrowthItem(item, ChangeType.Update));
			getActivity().finish();

		} else if (StringUtils.equals(DELETE_GROWTH_TAG, action)) {
			loadingDialog.dismissLoading();
			// Posts the record this screen was opened with; listeners match it by growthId.
			EventBus.getDefault().post(new BabyGrowthItem(growth, ChangeType.Remove));
			ToastUtils.showToast(getActivity(), R.string.toast_delete_growth_success);
			getActivity().finish();
		}
	}

	@Override
	public void onError(String action, int errorCode, String error) {
		loadingDialog.dismissLoading();
		// Codes 2009 and 2010 are checked before the action, so their toasts show for either
		// request. 2003 has its own toast only for the save. Other actions only dismiss the
		// dialog.
		if (errorCode == 2009) {
			ToastUtils.showToast(getActivity(), R.string.toast_create_growth_date_is_future);
		} else if (errorCode == 2010) {
			ToastUtils.showToast(getActivity(), R.string.toast_create_growth_has_exist);
		} else if (StringUtils.equals("_GET_ITEM", action)) {
			if (errorCode == 2003) {
				ToastUtils.showToast(getActivity(), R.string.toast_update_growth_not_found);
			} else {
				ToastUtils.showToast(getActivity(), R.string.toast_request_error);
			}
		} else if (StringUtils.equals(DELETE_GROWTH_TAG, action)) {
			ToastUtils.showToast(getActivity(), R.string.message_delete_failed);
		}
	}
}
