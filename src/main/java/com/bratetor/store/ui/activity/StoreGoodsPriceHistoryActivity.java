/*
 * Opens a single-pane screen whose StoreGoodsPriceHistoryFragment charts a list of price records.
 * start() packs the records into the launch bundle, and onCreate sets a fixed title.
 */
package com.bratetor.store.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratetor.R;
import com.bratetor.store.model.PriceHistoryItem;
import com.bratetor.store.ui.fragment.StoreGoodsPriceHistoryFragment;
import com.bratetor.ui.activity.BaseSinglePaneActivity;
import com.bratetor.util.ActivityLauncher;

import java.util.ArrayList;

public class StoreGoodsPriceHistoryActivity extends BaseSinglePaneActivity {

    public static void start(Context context, String title, ArrayList<PriceHistoryItem> priceHistory) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_title", title);
        // The list goes in as a Serializable under "extra_data", the key
        // StoreGoodsPriceHistoryFragment reads back from its arguments.
        bundle.putSerializable("extra_data", priceHistory);
        ActivityLauncher.start(context, StoreGoodsPriceHistoryActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title passed to start() under "extra_title" is not read here, so the bar always
        // shows the store_price_history string.
        getFBActionBar().setTitle(R.string.store_price_history);
    }

    @Override
    protected Fragment createFragment() {
        return new StoreGoodsPriceHistoryFragment();
    }

}
