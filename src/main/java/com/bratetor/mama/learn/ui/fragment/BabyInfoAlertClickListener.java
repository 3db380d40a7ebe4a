package com.bratetor.mama.learn.ui.fragment;

import android.view.View;

import com.bratetor.android.device.PrefStore;
import com.misalia.android.linkrouter.LinkRouter;

class BabyInfoAlertClickListener implements View.OnClickListener {

    final YuerLearnFragment fragment;

    BabyInfoAlertClickListener(YuerLearnFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View view) {
        LinkRouter.openUri(view.getContext(), "abmm://sestbabyinfo");
        // Records the tap time; YuerLearnFragment hides the modify alert for 20 days after it.
        PrefStore.getInstance(fragment.getActivity()).putLongAsync(
                "yuer_learn_info_correct_alert_latest_click_time",
                System.currentTimeMillis()
        );
    }
}
