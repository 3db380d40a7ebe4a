/*
 * Forwards taps on the price history view's close button to that view's closeListener. With no
 * listener set, a tap does nothing.
 */
package com.bratetor.mama.store.ui.view;

import android.view.View;

class ClosePriceHistoryClickListener implements View.OnClickListener {

    final StoreGoodsPriceHistoryView priceHistoryView;

    ClosePriceHistoryClickListener(StoreGoodsPriceHistoryView view) {
        this.priceHistoryView = view;
    }

    @Override
    public void onClick(View v) {
        if ( priceHistoryView.closeListener != null) {
            priceHistoryView.closeListener.onClose();
        }
    }
}
