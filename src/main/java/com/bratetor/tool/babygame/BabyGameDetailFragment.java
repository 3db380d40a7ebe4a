/*
 * Detail page for one baby game. onCreate reads the game id, builds a fetch task for its detail
 * endpoint, and getPresenter hands that task to the EasyFragment base; once loading finishes,
 * onLoaded fills the bound views from the result. The intro, purpose, property and tip sections
 * are hidden when their text is empty, while step and age are always set.
 */
package com.bratetor.tool.babygame;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bratetor.android.async.MessageTask;
import com.bratetor.android.device.StringUtils;
import com.bratetor.android.device.ViewUtils;
import com.bratetor.api.ApiEndpoints;
import com.bratetor.easy.b.FetchTask;
import com.bratetor.easy.c.ApiDataSource;
import com.bratetor.mama.common.ui.fragment.EasyFragment;
import com.bratetor.tool.R;
import com.bratetor.tool.babygame.model.BabyGame;

public class BabyGameDetailFragment extends EasyFragment {

  /**
   * Created in onCreate and returned by getPresenter, it stays null when the id check finishes the
   * activity.
   */
  private FetchTask dataSource;
  private BabyGame item;
  private long itemId;

  @BindView(R.id.content_root) View mContentRootView;
  @BindView(R.id.text_intro) TextView mIntroTextView;
  @BindView(R.id.root_purpose) View mPurposeRootView;
  @BindView(R.id.text_purpose) TextView mPurposeTextView;
  @BindView(R.id.root_property) View mPropertyRootView;
  @BindView(R.id.text_property) TextView mPropertyTextView;
  @BindView(R.id.root_tip) View mTipRootView;
  @BindView(R.id.text_tip) TextView mTipTextView;
  @BindView(R.id.text_step) TextView mStepTextView;
  @BindView(R.id.text_age) TextView mAgeTextView;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    itemId = getArguments().getLong("extra_id");
    // A missing id reads as 0, so an absent or non-positive id closes the host screen before any
    // fetch task is built.
    if (itemId <= 0 ) {
      getActivity().finish();
      return;
    }

    final ApiDataSource source = new ApiDataSource(ApiEndpoints.babyGameDetail(itemId), BabyGame.class);
    dataSource = new FetchTask(source);
  }

  @Override public int getLayoutId() {
    return R.layout.tool_yuer_fragment_baby_game_detail;
  }

  @Override public MessageTask getPresenter() {
    return dataSource;
  }

  @Override public void onLoaded(String message) {
    // The cast relies on the result being a BabyGame, the class the data source was built with.
    item = (BabyGame) dataSource.getResult();

    // Intro hides its own text view, unlike the three sections below, which hide their root
    // container.
    if(StringUtils.isNotEmpty(item.intro)){
      mIntroTextView.setText(item.intro);
      ViewUtils.setVisibility(mIntroTextView, View.VISIBLE);
    } else {
      ViewUtils.setVisibility(mIntroTextView, View.GONE);
    }

    if(StringUtils.isNotEmpty(item.purpose)){
      mPurposeTextView.setText(item.purpose);
      ViewUtils.setVisibility(mPurposeRootView, View.VISIBLE);
    } else {
      ViewUtils.setVisibility(mPurposeRootView, View.GONE);
    }

    if(StringUtils.isNotEmpty(item.property)){
      mPropertyTextView.setText(item.property);
      ViewUtils.setVisibility(mPropertyRootView, View.VISIBLE);
    } else {
      ViewUtils.setVisibility(mPropertyRootView, View.GONE);
    }

    if(StringUtils.isNotEmpty(item.tip)){
      mTipTextView.setText(item.tip);
      ViewUtils.setVisibility(mTipRootView, View.VISIBLE);
    } else {
      ViewUtils.setVisibility(mTipRootView, View.GONE);
    }

    // Example: bounds 14 and 14 show one year two months.
    mAgeTextView.setText(BabyGameAgeFormatter.formatAge(item.monthBegin, item.monthEnd));
    mStepTextView.setText(item.step);

    // The base implementation runs only after every view has its content.
    super.onLoaded(message);
  }

  /**
   * Only the content root is reported as the content view.
   */
  @Override public View[] getContentViews() {
    return new View[]{ mContentRootView };
  }
}
