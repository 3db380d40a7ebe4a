/*
 * Adds a new growth record for the baby passed in the fragment arguments. A valid form is sent
 * through a FetchTask. On success, the saved BabyGrowth is posted on the default EventBus as an
 * Add change and the activity closes.
 */
package com.bratetor.yuer.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.bratetor.easy.b.FetchTask;
import com.bratetor.easy.c.ApiDataSource;
import com.bratetor.event.ChangeType;
import com.bratetor.mama.common.util.ToastUtils;
import com.bratetor.yuer.api.BabyApi;
import com.bratetor.yuer.holder.BabyGrowthItem;
import com.bratetor.yuer.model.Baby;
import com.bratetor.yuer.model.BabyGrowth;

import org.greenrobot.eventbus.EventBus;

public class GrowthAddFragment extends BaseSetGrowthFragment {

    private FetchTask request;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_set_growth;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment requires arguments holding a Baby under extra_data; if the baby is missing
        // or its babyId is 0 or less, the host activity finishes.
        baby = getArguments().getParcelable("extra_data");
        if(baby == null || baby.babyId <= 0){
            getActivity().finish();
        }
    }

    @OnClick(R.id.tv_header_action)
    public void onSaveClick(View view){
        if(validateInput()){
            loadingDialog.showDefaultLoading();
            ApiDataSource dataSource = new ApiDataSource(
                    BabyApi.addGrowthRequest(baby.babyId,
                            mDateEditText.getText().toString(),
                            mHeightEditText.getText().toString(),
                            mWeightEditText.getText().toString()), BabyGrowth.class);
            // The task is kept in a field so onLoaded can read its result; this fragment is the
            // listener for both outcomes.
            request = new FetchTask(dataSource);
            request.setListener(this);
            request.execute();
        }
    }

    @Override
    public void onLoaded(String key) {
        loadingDialog.dismissLoading();
        BabyGrowth growth = (BabyGrowth) request.getResult();
        EventBus.getDefault().post(new BabyGrowthItem(growth, ChangeType.Add));
        getActivity().finish();
    }

    @Override
    public void onError(String key, int errorCode, String msg) {
        loadingDialog.dismissLoading();
        // Error code 2003 shows the growth-exists message; any other code shows the generic
        // failure toast.
        if(errorCode == 2003){
            ToastUtils.showToast(getActivity(), R.string.txt_msg_growth_exists);
        } else {
            ToastUtils.showToast(getActivity(), R.string.txt_msg_operation_failed);
        }
    }
}
