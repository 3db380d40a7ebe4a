/*
 * Single-pane activity that opens a BrowserFragment for a URL given in the launch extras. It shows
 * the title in the custom action bar and adds a close image button to it. The static starters put
 * the title and URL under "extra_title" and "extra_data". startWithOptions also adds the goods,
 * conversion, item id and shop type extras, which the fragment reads from its arguments. Back
 * presses go to the fragment, so it can step back through web history or finish.
 */
package com.bratetor.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratetor.R;
import com.bratetor.helper.ActivityLauncher;
import com.bratetor.ui.fragment.BrowserFragment;
import com.bratetor.ui.view.actionbar.FBActionBarImageButton;

public class BrowserActivity extends BaseSinglePaneActivity {
    public static final String EXTRA_IS_GOODS_URL = "extra_is_goods_url";
    public static final String EXTRA_IS_CONVERT_URL = "extra_is_convert_url";
    public static final String EXTRA_ITEM_ID = "extra_item_id";
    public static final String EXTRA_SHOP_TYPE = "extra_shop_type";

    public static void start(Context context, String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_title", title);
        bundle.putString("extra_data", url);
        ActivityLauncher.start(context, BrowserActivity.class, bundle);
    }

    public static void startWithOptions(Context context, String title, String url, boolean
            isGoodsUrl, boolean isConvertUrl, String id, int shopType) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_title", title);
        bundle.putString("extra_data", url);
        bundle.putBoolean(EXTRA_IS_GOODS_URL, isGoodsUrl);
        bundle.putBoolean(EXTRA_IS_CONVERT_URL, isConvertUrl);
        bundle.putString(EXTRA_ITEM_ID, id);
        bundle.putInt(EXTRA_SHOP_TYPE, shopType);
        ActivityLauncher.start(context, BrowserActivity.class, bundle);
    }

    BrowserFragment browserFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar is available here because super.onCreate has already inflated the layout,
        // looked up the bar and created the fragment through createFragment.
        getFBActionBar().setTitle(getIntent().getStringExtra("extra_title"));

        getFBActionBar().setBackButtonClickListener(new BackClickListener(this));

        FBActionBarImageButton btn = new FBActionBarImageButton(this);
        btn.setOnClickListener(new ImageButtonClickListener(this));
        btn.setImageResource(R.drawable.a_close_btn);
        getFBActionBar().setCustomView(btn);

    }

    @Override
    protected Fragment createFragment() {
        // Kept so onBackPressed can reach the fragment on a fresh start.
        browserFragment = new BrowserFragment();
        return browserFragment;
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof BrowserFragment) {
            // After a restore createFragment is not called, so the reference is picked up here
            // when the saved fragment reattaches.
            browserFragment = (BrowserFragment) fragment;
        }
    }

    @Override
    public void onBackPressed() {
        // browserFragment is set by createFragment, or by onAttachFragment after a restore; without
        // it back simply finishes.
        if (browserFragment != null) {
            browserFragment.goBackOrFinish();
        } else {
            finish();
        }
    }

}
