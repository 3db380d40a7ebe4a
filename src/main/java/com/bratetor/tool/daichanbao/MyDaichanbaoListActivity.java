/*
 * Screen for the user's own list that hosts MyDaichanbaoListFragment. It puts an edit text button
 * in the title bar, with a Boolean false tag, and lets the fragment rewrite the title with an item
 * count.
 */
package com.bratetor.tool.daichanbao;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratetor.helper.ActivityLauncher;
import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;
import com.bratetor.mama.common.ui.view.actionbar.FBActionBarTextButton;

public class MyDaichanbaoListActivity extends BaseSinglePaneActivity {

  FBActionBarTextButton titleButton;

  public static void start(Context context) {
    ActivityLauncher.launch(context, MyDaichanbaoListActivity.class);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getTitleBar().setTitle(R.string.my_daichanbao_list);
    titleButton = new FBActionBarTextButton(this);
    titleButton.setText(R.string.edit);
    // The tag starts as Boolean false, and the button's click listener can read it from the view.
    titleButton.setTag(false);
    titleButton.setOnClickListener(new MyDaichanbaoClickListener(this));
    getTitleBar().setCustomView(titleButton);
  }

  @Override
  protected Fragment initViews() {
    return new MyDaichanbaoListFragment();
  }

  /**
   * MyDaichanbaoListFragment calls this after each list change with the base title plus the count.
   */
  public void updateTitle(String title) {
    getTitleBar().setTitle(title);
  }
}
