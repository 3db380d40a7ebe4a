/*
 * Handles a tap in the baby list: it passes the baby at the tapped position to the dialog's
 * listener, if one is set, and then always dismisses the dialog.
 */
package com.bratetor.yuer.dialog;

import android.view.View;
import android.widget.AdapterView;

class SelectBabyClickListener implements AdapterView.OnItemClickListener {

    final SelectBabyDialog dialog;

    SelectBabyClickListener(SelectBabyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (dialog.listener != null) {
            // position indexes dialog.babies directly, which works because the adapter was built
            // on that same list.
            dialog.listener.onBabySelected(dialog.babies.get(position));
        }
        // The dialog is dismissed even when no listener is set.
        dialog.dismiss();
    }
}
