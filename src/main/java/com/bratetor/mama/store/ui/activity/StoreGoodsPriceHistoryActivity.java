package com.bratetor.mama.store.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;
import com.bratetor.mama.store.R;
import com.bratetor.mama.store.ui.fragment.StoreGoodsPriceHistoryFragment;
import com.misalia.android.linkrouter.annotation.Link;

@Link("abmm://store/goodspricehistory")
public class StoreGoodsPriceHistoryActivity extends BaseSinglePaneActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is fixed; all content comes from StoreGoodsPriceHistoryFragment.
        getFBActionBar().setTitle(R.string.store_goods_price_history_title);
    }

    @Override
    protected Fragment createFragment() {
        return new StoreGoodsPriceHistoryFragment();
    }
}
