/*
 * Handles a tap on one choice row: reports the row's position to the dialog's items listener if
 * one is set, then dismisses the dialog whether or not a listener exists.
 */
package com.bratetor.ui.dialog;

import android.view.View;

class ChoiceItemClickListener implements View.OnClickListener {

    final ChoiceItemView itemView;
    final PromptDialog dialog;

    ChoiceItemClickListener(ChoiceItemView itemView, PromptDialog dialog) {
        this.itemView = itemView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (itemView.dialog.itemsListener != null) {
            // position is read at tap time, so a reused row reports the position from its latest
            // bindItem call.
            itemView.dialog.itemsListener.onClick(itemView.dialog, itemView.position);
        }
        itemView.dialog.dismiss();
    }
}
