/*
 * Forwards a tap on a row of the more-menu dialog's list to the dialog's callback, with the item
 * at that row.
 */
package com.bratetor.dialog;

import android.view.View;
import android.widget.AdapterView;

class ActionBarItemClickListener implements AdapterView.OnItemClickListener {

    final ActionBarMoreDialog dialog;

    ActionBarItemClickListener(ActionBarMoreDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (dialog.listener != null) {
            dialog.listener.onItemClick(dialog.items.get(position), position);
        }
        // Dismissal happens whether or not a callback is registered.
        dialog.dismiss();
    }

}
