/*
 * Lets the user pick a gestational age, then posts it on the default EventBus as a DateSelector
 * and closes the host activity, so any subscriber receives the value.
 */
package com.bratetor.yuer.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratetor.mama.common.ui.fragment.EasyFragment;
import com.bratetor.yuer.R;
import com.bratetor.yuer.holder.DateSelector;
import com.bratetor.yuer.ui.view.TailingPicker;

import org.greenrobot.eventbus.EventBus;

public class SetBabyTailingFragment extends EasyFragment {
  @BindView(R.id.tailing) TailingPicker mTailingPicker;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_set_baby_tailing;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @OnClick(R.id.ok)
  public void onOkClick(View v) {
    // The picker's value is sent as-is, with no range check here.
    final int tailing = mTailingPicker.getTailing();
    EventBus.getDefault().post(new DateSelector(tailing));
    getActivity().finish();
  }

  @Override
  public void initViews(LayoutInflater inflater, View contentView) {
    super.initViews(inflater, contentView);

    // getArguments must be non-null; a missing or zero extra_tailing leaves the picker at its own
    // default.
    int tailing = getArguments().getInt("extra_tailing", 0);
    if (tailing > 0) {
      mTailingPicker.setDate(tailing);
    }
  }
}
