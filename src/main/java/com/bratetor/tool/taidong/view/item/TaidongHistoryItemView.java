/*
 * Shows one history record as a row with its time range, num and validNum; construction inflates
 * the layout and binds the three text views, and setData fills them.
 */
package com.bratetor.tool.taidong.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratetor.android.util.date.DateUtils;
import com.bratetor.tool.taidong.model.TaidongHistory;

public class TaidongHistoryItemView extends FrameLayout {

  /**
   * Hours and minutes only, so any date part of beginTime and endTime is not shown.
   */
  private static final String TIME_PATTERN = "HH:mm";

  @BindView(R.id.date_text) TextView mDateTextView;
  @BindView(R.id.num_text) TextView mNumTextView;
  @BindView(R.id.valid_num_text) TextView mValidNumTextView;

  public TaidongHistoryItemView(Context context) {
    super(context);
    initView();
  }

  public TaidongHistoryItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  private void initView() {
    LayoutInflater.from(getContext()).inflate(R.layout.view_taidong_history_item, this);
    ButterKnife.bind(this);
  }

  /**
   * A null record throws NullPointerException on the first field access.
   */
  public void setData(final TaidongHistory tongji) {
    final String beginDateStr = DateUtils.format(tongji.beginTime, TIME_PATTERN);
    final String endDateStr = DateUtils.format(tongji.endTime, TIME_PATTERN);

    // Joins the two formatted times with a hyphen, giving text such as 08:30-09:15.
    mDateTextView.setText(beginDateStr + "-" + endDateStr);
    // Both counts become text by string concatenation, since setText with an int looks up a string
    // resource.
    mNumTextView.setText(tongji.num + "");
    mValidNumTextView.setText(tongji.validNum + "");
  }
}
