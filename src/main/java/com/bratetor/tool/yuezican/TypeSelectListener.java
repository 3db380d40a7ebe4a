/*
 * Applies the type dialog's choice: index 0 gives type 0 and any other index gives 1. A changed
 * type is saved under yuezican_type, which onCreate reads back, and the activity's views are
 * rebuilt; an unchanged one does nothing.
 */
package com.bratetor.tool.yuezican;

import android.content.DialogInterface;

import com.bratetor.android.device.PrefStore;

class TypeSelectListener implements DialogInterface.OnClickListener {
    final TypeDialogClickListener dialogListener;

    TypeSelectListener(TypeDialogClickListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int type = which == 0 ? 0 : 1;
        if (type != dialogListener.activity.type) {
            dialogListener.activity.type = type;
            PrefStore.getInstance(dialogListener.activity).putInt("yuezican_type", type);

            dialogListener.activity.initViews();
        }
    }
}
