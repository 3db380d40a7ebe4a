/*
 * Lets the user pick a due date, checks it against the birthday passed in the arguments, and posts
 * a valid date on the default EventBus as a DateSelector before closing the activity. An invalid
 * date shows a toast and keeps the screen open.
 */
package com.bratetor.yuer.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratetor.mama.common.ui.fragment.EasyFragment;
import com.bratetor.mama.common.util.ToastUtils;
import com.bratetor.ui.view.DatePicker;
import com.bratetor.yuer.R;
import com.bratetor.yuer.holder.DateSelector;
import com.bratetor.yuer.util.GrowthCalculator;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;
import java.util.Date;

public class SetBabyYuchanqiFragment extends EasyFragment {
  @BindView(R.id.date_picker) DatePicker mDatePicker;

  /**
   * Null when no extra_birthday was passed, which turns off the due-date check.
   */
  private Date mBirthday;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_set_baby_yuchanqi;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mBirthday = (Date) getArguments().getSerializable("extra_birthday");
  }

  @OnClick(R.id.ok)
  public void onOkClick(View v) {
    final Calendar c = mDatePicker.getDate();
    // The gap from daysUntilDue between the chosen date and the birthday must pass
    // isValidGestationDays.
    if (mBirthday != null && !GrowthCalculator.isValidGestationDays(
        GrowthCalculator.daysUntilDue(c.getTime(), mBirthday))) {
      ToastUtils.showToast(getActivity(), R.string.invalid_yuchanqi);
    } else {
      EventBus.getDefault().post(new DateSelector(c.getTime()));
      getActivity().finish();
    }
  }

  @Override
  public void initViews(LayoutInflater inflater, View contentView) {
    super.initViews(inflater, contentView);

    Date yuchanqi = (Date) getArguments().getSerializable("extra_yuchanqi");
    if (yuchanqi != null) {
      Calendar c = Calendar.getInstance();
      c.setTime(yuchanqi);
      // Calendar.MONTH is zero-based and is passed to the picker unchanged.
      mDatePicker.setDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }
  }
}
