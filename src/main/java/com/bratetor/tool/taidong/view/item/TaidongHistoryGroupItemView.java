/*
 * Shows one date group as a row: each constructor inflates the item layout into this FrameLayout
 * and binds its two text views, then setData fills them with the group's title and item count.
 */
package com.bratetor.tool.taidong.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratetor.tool.taidong.model.TaidongHistoryGroup;

/**
 * 按照日期聚合显示
 */
public class TaidongHistoryGroupItemView extends FrameLayout {

  @BindView(R.id.date_text) TextView mDateTextView;
  @BindView(R.id.num_text) TextView mNumTextView;

  public TaidongHistoryGroupItemView(Context context) {
    super(context);
    initView();
  }
  
  public TaidongHistoryGroupItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  /**
   * Inflation must come first, or binding would find none of the required child views.
   */
  private void initView() {
    LayoutInflater.from(getContext()).inflate(R.layout.view_taidong_history_group_item, this);
    ButterKnife.bind(this);
  }

  public void setData(final TaidongHistoryGroup group) {
    mDateTextView.setText(group.getTitle());
    // Concatenating with an empty string turns the count into text; a bare int would make setText
    // treat it as a string resource id. A null group throws NullPointerException.
    mNumTextView.setText(group.getItemCount() + "");
  }
}
