/*
 * Screen for one category's entry list. It takes the category id as the "extra_id" extra and
 * titles itself from DaichanbaoLabels. It adds a title-bar text button with
 * DaichanbaoListClickListener and keeps its list fragment so other classes in the package can
 * reach it.
 */
package com.bratetor.tool.daichanbao;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratetor.helper.ActivityLauncher;
import com.bratetor.helper.LoadingDialogHelper;
import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;
import com.bratetor.mama.common.ui.view.actionbar.FBActionBarTextButton;

public class DaichanbaoListActivity extends BaseSinglePaneActivity {

  DaichanbaoListFragment listFragment;

  LoadingDialogHelper activityTracker;

  public static void start(Context context, int id) {
    Bundle args = new Bundle();
    args.putInt("extra_id", id);
    ActivityLauncher.launch(context, DaichanbaoListActivity.class, args);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // If the extra is missing, -1 is passed to DaichanbaoLabels.getLabel.
    getTitleBar().setTitle(DaichanbaoLabels.getLabel(this, getIntent().getIntExtra("extra_id", -1)));
    FBActionBarTextButton actionBarButton = new FBActionBarTextButton(this);
    actionBarButton.setText(R.string.add_to_lock);
    actionBarButton.setOnClickListener(new DaichanbaoListClickListener(this));
    getTitleBar().setCustomView(actionBarButton);
    activityTracker = new LoadingDialogHelper(this);
  }

  @Override
  protected Fragment initViews() {
    listFragment = new DaichanbaoListFragment();
    return listFragment;
  }

  /**
   * Each call builds and runs a new DaichanbaoLoadTask that holds this activity.
   */
  final void updateLock() {
    new DaichanbaoLoadTask(this).execute();
  }
}
