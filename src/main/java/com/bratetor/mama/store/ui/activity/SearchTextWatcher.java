/*
 * A text watcher that StoreSearchActivity attaches to the search box; all three callbacks are
 * empty, so typing on its own starts no search.
 */
package com.bratetor.mama.store.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
    final StoreSearchActivity activity;

    SearchTextWatcher(StoreSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
