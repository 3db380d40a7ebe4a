package com.bratetor.yuer.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratetor.ui.activity.BaseSinglePaneActivity;
import com.bratetor.yuer.ui.fragment.YuerLearnFragment;

public class YuerLearnActivity extends BaseSinglePaneActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title bar is set GONE, so it takes no space; YuerLearnFragment provides the page
        // content.
        getFBActionBar().hideTitleBar();
    }

    @Override
    protected Fragment initActionBar() {
        return new YuerLearnFragment();
    }
}
