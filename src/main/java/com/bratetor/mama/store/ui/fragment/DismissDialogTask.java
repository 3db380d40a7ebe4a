/*
 * Runnable that dismisses the browser fragment's buy-tip dialog only if it exists and is showing,
 * and swallows any exception from the dismissal.
 */
package com.bratetor.mama.store.ui.fragment;

class DismissDialogTask implements Runnable {
    final StoreBrowserFragment browserFragment;

    DismissDialogTask(StoreBrowserFragment browserFragment) {
        this.browserFragment = browserFragment;
    }

    @Override
    public void run() {
        try {
            if (browserFragment.buyTipDialog != null && browserFragment.buyTipDialog.isShowing()) {
                browserFragment.buyTipDialog.dismiss();
            }
        } catch (Exception ignored) {

        }
    }
}
