/*
 * Dialog button handler for the update screen that calls fragment.saveBaby whichever button fires
 * it, since the which argument is not checked.
 */
package com.bratetor.yuer.ui.fragment;

import android.content.DialogInterface;

class BabyUpdateDialogClickListener implements DialogInterface.OnClickListener {
    final BabyUpdateFragment fragment;

    BabyUpdateDialogClickListener(BabyUpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.saveBaby();
    }
}
