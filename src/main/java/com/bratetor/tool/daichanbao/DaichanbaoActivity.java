/*
 * Single-pane screen that sets its title from a string resource and hosts DaichanbaoFragment as
 * its only content.
 */
package com.bratetor.tool.daichanbao;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratetor.helper.ActivityLauncher;
import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;

public class DaichanbaoActivity extends BaseSinglePaneActivity {

  public static void start(Context context) {
    ActivityLauncher.launch(context, DaichanbaoActivity.class);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getTitleBar().setTitle(R.string.tool_daichanbao);
  }

  /**
   * A new fragment is returned on each call, and the base activity decides when to call this.
   */
  @Override
  protected Fragment initViews() {
    return new DaichanbaoFragment();
  }
}
