/*
 * Single-pane screen that hosts BabyGameDetailFragment for one game. launch puts the game's title
 * and id in a bundle: onCreate shows the title in the title bar, and extra_id is the key the
 * fragment reads from its arguments.
 */
package com.bratetor.tool.babygame;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratetor.helper.ActivityLauncher;
import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;
import com.bratetor.tool.babygame.model.BabyGame;

public class BabyGameDetailActivity extends BaseSinglePaneActivity {

  /**
   * item must not be null, and its title and id are copied under the keys that onCreate and the
   * fragment read back.
   */
  public static void launch(Context context, BabyGame item){
    Bundle bundle = new Bundle();
    bundle.putString("extra_title", item.title);
    bundle.putLong("extra_id", item.id);
    ActivityLauncher.start(context, BabyGameDetailActivity.class, bundle);
  }

  private BabyGameDetailFragment fragment;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getTitleBar().setTitle(getIntent().getStringExtra("extra_title"));
  }

  @Override protected Fragment initViews() {
    fragment = new BabyGameDetailFragment();
    return fragment;
  }
}
