/*
 * Adds a new baby from the set-baby form, then moves on to entering growth data. onNextClick
 * validates the input, shows a loading dialog and starts a FetchTask whose listener is this
 * fragment. The result arrives in onLoaded or onError, and both dismiss the dialog. On success the
 * new baby becomes the current one, a BabyItem with ChangeType.Add is posted on the default
 * EventBus, the growth-add screen opens and the host activity finishes.
 */
package com.bratetor.yuer.ui.fragment;

import android.view.View;

import butterknife.OnClick;

import com.bratetor.R;
import com.bratetor.android.device.StringUtils;
import com.bratetor.easy.c.ApiDataSource;
import com.bratetor.easy.b.FetchTask;
import com.bratetor.event.ChangeType;
import com.bratetor.mama.common.util.ToastUtils;
import com.bratetor.yuer.api.BabyApi;
import com.bratetor.yuer.holder.BabyItem;
import com.bratetor.yuer.model.Baby;
import com.bratetor.yuer.ui.activity.GrowthAddActivity;
import com.bratetor.yuer.util.GrowthCalculator;

import org.greenrobot.eventbus.EventBus;

public class BabyAddFragment extends BaseSetBabyFragment {
    private FetchTask addRequest;

    @OnClick(R.id.yuer_next_btn) public void onNextClick(View view){
        if (validateInput()) {
            loadingDialog.showDefaultLoading();

            View sexButton = getSelectedSexView();
            // With no sex view selected, the sex sent is "F"; only the tv_male view gives "M".
            boolean male = sexButton != null && sexButton.getId() == R.id.tv_male;
            String sex = male ? "M" : "F";

            ApiDataSource dataSource = new ApiDataSource(BabyApi.addBabyRequest(
                    StringUtils.trim(mNameEditText.getText().toString()),
                    sex,
                    mBirthdayEditText.getText().toString(),
                    gestationDays
            ), Baby.class);
            addRequest = new FetchTask(dataSource);
            addRequest.setListener(this);
            addRequest.execute();
        }
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_add_baby;
    }

    @Override public void onLoaded(String key) {
        loadingDialog.dismissLoading();
        Baby baby = (Baby) addRequest.getResult();

        GrowthCalculator.saveCurrentBabyId(baby.babyId);

        EventBus.getDefault().post(new BabyItem(
                baby, ChangeType.Add
        ));

        GrowthAddActivity.open(getActivity(), baby);

        getActivity().finish();
    }

    @Override public void onError(String key, int errCode, String errMsg) {
        loadingDialog.dismissLoading();

        // Code 2003 gets its own yuer_err_add_baby_duplacated message; every other failure shows
        // the general add error.
        if (errCode == 2003) {
            ToastUtils.showToast(getActivity(), R.string.yuer_err_add_baby_duplacated);
        } else {
            ToastUtils.showToast(getActivity(), R.string.yuer_err_add_baby);
        }
    }
}
