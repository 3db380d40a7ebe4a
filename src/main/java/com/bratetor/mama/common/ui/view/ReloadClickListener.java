package com.bratetor.mama.common.ui.view;

import android.view.View;

/**
 * Hides the error view and loads the failed page again.
 */
class ReloadClickListener implements View.OnClickListener {

    final WebErrorView errorView;

    ReloadClickListener(WebErrorView errorView) {
        this.errorView = errorView;
    }

    @Override
    public void onClick(View v) {
        errorView.setVisibility(View.GONE);
        errorView.webView.reload();
    }
}
