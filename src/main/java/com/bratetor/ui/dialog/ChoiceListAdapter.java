/*
 * Backs the prompt dialog's ListView with its item texts, producing one ChoiceItemView per visible
 * row.
 */
package com.bratetor.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bratetor.android.view.ListBackedAdapter;

class ChoiceListAdapter extends ListBackedAdapter<CharSequence> {
    final PromptDialog dialog;

    public ChoiceListAdapter(PromptDialog dialog, Context context, CharSequence[] items) {
        super(context, items);
        this.dialog = dialog;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChoiceItemView itemView;
        // Reuses the recycled row when the list passes one; the cast assumes every recycled view
        // came from this adapter.
        if (convertView == null) {
            itemView = new ChoiceItemView(dialog, getContext());
        } else {
            itemView = (ChoiceItemView) convertView;
        }
        // Rebinding every time refreshes position, text and check state, which a reused row still
        // holds from its old position.
        itemView.bindItem(position, getItem(position));
        return itemView;
    }

}
