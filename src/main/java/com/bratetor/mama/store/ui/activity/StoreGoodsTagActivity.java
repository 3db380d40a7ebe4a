package com.bratetor.mama.store.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratetor.android.device.StringUtils;
import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;
import com.bratetor.mama.store.R;
import com.bratetor.mama.store.ui.fragment.StoreGoodsFragment;
import com.misalia.android.linkrouter.annotation.Link;

@Link("abmm://store/goodstag")
public class StoreGoodsTagActivity extends BaseSinglePaneActivity {
    public static final String EXTRA_TAGS = "tags";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null or blank extra_title, such as "  ", falls back to the store title string; any
        // other text is used as the title unchanged.
        String title = getIntent().getStringExtra("extra_title");
        getFBActionBar().setTitle(StringUtils.isBlank(title) ? getString(R.string.store_title) : title);
    }

    @Override
    protected Fragment createFragment() {
        return new StoreGoodsFragment();
    }
}
