/*
 * Callback that StoreGoodsPriceHistoryView calls when its close button is tapped.
 */
package com.bratetor.mama.store.ui.view;

public interface OnCloseListener {

    void onClose();

}
