/*
 * Closing the price-history panel sets the browser fragment's cancelled flag, which makes
 * BrowserWebViewClient skip its page-finished handling, and hides the price-history view.
 */
package com.bratetor.mama.store.ui.fragment;

import android.view.View;

import com.bratetor.android.device.ViewUtils;
import com.bratetor.mama.store.ui.view.OnCloseListener;

class BrowserHideListener implements OnCloseListener {
    final StoreBrowserFragment browserFragment;

    BrowserHideListener(StoreBrowserFragment browserFragment) {
        this.browserFragment = browserFragment;
    }

    @Override
    public void onClose() {
        browserFragment.cancelled = true;
        ViewUtils.setVisibility(View.GONE, browserFragment.priceHistoryView);
    }
}
