/*
 * Single-pane screen whose title comes from tool_qinggong, set after super.onCreate, and whose
 * content is a QinggongFragment. start launches it from any Context through ActivityLauncher.
 */
package com.bratetor.tool.nannv;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratetor.helper.ActivityLauncher;
import com.bratetor.mama.R;
import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;

public class QinggongActivity extends BaseSinglePaneActivity {
  public static void start(Context context) {
    ActivityLauncher.start(context, QinggongActivity.class);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getTitleBar().setTitle(R.string.tool_qinggong);
  }

  @Override
  protected Fragment createFragment() {
    return new QinggongFragment();
  }
}
