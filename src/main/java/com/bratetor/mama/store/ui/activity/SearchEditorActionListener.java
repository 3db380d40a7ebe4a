/*
 * Starts a StoreSearchActivity search when the search box receives the keyboard's search action or
 * an Enter key with IME_NULL.
 */
package com.bratetor.mama.store.ui.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final StoreSearchActivity activity;

    SearchEditorActionListener(StoreSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
            // The search runs only when there is no key event or the event is a key down, so one
            // Enter press does not search twice.
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                activity.search();
            }
            // Both the down and the up event are consumed for these actions, even though only one
            // of them searches.
            handled = true;
        }
        return handled;
    }
}
