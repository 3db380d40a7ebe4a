/*
 * Closes the buy tip dialog and stores the current time under store_latest_web_buy_tip_time.
 * StoreBrowserFragment compares that time against a seven-day interval before showing the tip
 * again.
 */
package com.bratetor.mama.store.ui.dialog;

import android.view.View;

import com.bratetor.android.device.PrefStore;

class DismissClickListener implements View.OnClickListener {
    final BuyTipDialog dialog;

    DismissClickListener(BuyTipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        PrefStore.getInstance(dialog.getContext()).putLong("store_latest_web_buy_tip_time", System
                .currentTimeMillis());
        dialog.dismiss();
    }
}
