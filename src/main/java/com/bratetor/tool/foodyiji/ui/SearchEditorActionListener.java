/*
 * Starts a search from the keyboard's search action or from an Enter key press, once per press.
 */
package com.bratetor.tool.foodyiji.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final FoodYiJiSearchFragment fragment;

    SearchEditorActionListener(FoodYiJiSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_NULL)) {
            // With a key event, only ACTION_DOWN searches, while the matching ACTION_UP is still
            // consumed, so one press searches once.
            if ((event == null) || (event.getAction() == KeyEvent.ACTION_DOWN)) {
                fragment.search();
            }
            return true;
        }
        else {
            return false;
        }
    }
}
