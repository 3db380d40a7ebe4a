/*
 * Opens the full price history screen when the StoreGoodsPriceHistoryView panel is tapped. It
 * passes the list last given to the panel's setData, which is null before that call.
 */
package com.bratetor.mama.store.ui.view;

import android.view.View;

import com.bratetor.mama.store.StoreRouter;

class PriceHistoryClickListener implements View.OnClickListener {

    final StoreGoodsPriceHistoryView priceHistoryView;

    PriceHistoryClickListener(StoreGoodsPriceHistoryView view) {
        this.priceHistoryView = view;
    }

    @Override
    public void onClick(View v) {
        StoreRouter.openPriceHistory(v.getContext(), "", priceHistoryView.priceHistory);
    }
}
