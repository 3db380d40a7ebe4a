package com.bratetor.mama.common.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratetor.mama.common.R;
import com.bratetor.mama.common.ui.fragment.BrowserFragment;
import com.bratetor.mama.common.ui.view.actionbar.FBActionBarImageButton;
import com.misalia.android.linkrouter.annotation.Link;

@Link("abmm://browser")
public class BrowserActivity extends BaseSinglePaneActivity {
    /**
     * Set by createFragment on first start and by onAttachFragment after recreation, when
     * createFragment is not called; both listeners read it directly.
     */
    protected BrowserFragment browserFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getFBActionBar().setTitle(getIntent().getStringExtra("extra_title"));
        getFBActionBar().setBackButtonClickListener(new BackClickListener(this));

        FBActionBarImageButton button = new FBActionBarImageButton(this);
        button.setOnClickListener(new RefreshClickListener(this));
        button.setImageResource(R.drawable.actionbar_btn_refresh);
        getFBActionBar().setCustomView(button);
    }

    @Override
    protected Fragment createFragment() {
        browserFragment = new BrowserFragment();
        return browserFragment;
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof BrowserFragment) {
            browserFragment = (BrowserFragment) fragment;
        }
    }

    @Override
    public void onBackPressed() {
        if (browserFragment != null) {
            browserFragment.handleBack();
        } else {
            finish();
        }
    }
}
