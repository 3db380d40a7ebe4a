/*
 * Hosts one fragment in a fixed empty layout: on first creation it asks createFragment for it,
 * passes the intent's URI and extras as arguments and adds it to root_container.
 */
package com.bratetor.mama.common.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratetor.mama.common.R;

/**
 * 单个Fragment的基础Activity.
 *
 */
public abstract class BaseSinglePaneActivity extends BaseActivity {
  private Fragment fragment;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_singlepane_empty;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    // On recreation the fragment manager restores the earlier fragment itself, so adding one again
    // would duplicate it.
    if (savedInstanceState == null) {
      fragment = createFragment();
      fragment.setArguments(intentToBundle(getIntent()));
      getSupportFragmentManager().beginTransaction().add(R.id.root_container, fragment).commit();
    }
  }

  /**
   * Most screens supply their fragment through initViews; the others override this method.
   */
  protected Fragment createFragment() {
    return initViews();
  }

  protected Fragment initViews() {
    return null;
  }
}
