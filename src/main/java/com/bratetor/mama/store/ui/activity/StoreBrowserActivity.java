package com.bratetor.mama.store.ui.activity;

import android.support.v4.app.Fragment;

import com.bratetor.mama.common.ui.activity.BrowserActivity;
import com.bratetor.mama.store.ui.fragment.StoreBrowserFragment;
import com.misalia.android.linkrouter.annotation.Link;

@Link("abmm://store/browser")
public class StoreBrowserActivity extends BrowserActivity {
    /**
     * StoreBrowserFragment reads these keys from its arguments: the item id, the shop type, and
     * whether the url needs converting first.
     */
    public static final String EXTRA_ITEM_ID = "item_id";
    public static final String EXTRA_SHOP_TYPE = "shop_type";
    public static final String EXTRA_NEED_CONVERT_URL = "need_convert_url";

    @Override
    protected Fragment createFragment() {
        // The fragment is kept in the inherited browserFragment field as well as returned.
        browserFragment = new StoreBrowserFragment();
        return browserFragment;
    }
}
