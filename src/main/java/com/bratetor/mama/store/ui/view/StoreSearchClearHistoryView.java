/*
 * Holds the clear-search-history button, which the constructor wires to ClearHistoryClickListener.
 * show and hide toggle only the button's visibility, so the frame itself stays in the layout.
 */
package com.bratetor.mama.store.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bratetor.android.device.ViewUtils;
import com.bratetor.mama.store.R;

public class StoreSearchClearHistoryView extends FrameLayout {

    public StoreSearchClearHistoryView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.store_search_clear_history_view, this);
        clearButton = findViewById(R.id.clear_history_button);
        clearButton.setOnClickListener(new ClearHistoryClickListener(this));
    }

    /**
     * Assigned in the constructor even though it is declared after it. It has no initializer, so
     * nothing overwrites that assignment.
     */
    private View clearButton;

    public void show() {
        ViewUtils.setVisibility(VISIBLE, new View[]{clearButton});
    }

    public void hide() {
        ViewUtils.setVisibility(GONE, new View[]{clearButton});
    }

}
