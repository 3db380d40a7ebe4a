/*
 * Receives the dialog's button and dismiss messages and dispatches them. Code 1 dismisses the
 * dialog. Codes 2 to 4 call the positive, negative or neutral listener with the matching
 * DialogInterface button constant. Any other code has no effect.
 */
package com.bratetor.ui.dialog;

import android.content.DialogInterface;
import android.os.Message;

import com.bratetor.android.device.SafeHandler;

class DialogHandler extends SafeHandler {

    final PromptDialog dialog;
    DialogHandler(PromptDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: // dismiss
                dialog.dismiss();
                break;
            case 2: // positive
                // A button without a listener still closes the dialog, because
                // DialogButtonListener sends the dismiss message on its own.
                if (dialog.positiveListener != null) {
                    dialog.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
                break;
            case 3: // negative
                if (dialog.negativeListener != null) {
                    dialog.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
                break;
            case 4: // neutral
                if (dialog.neutralListener != null) {
                    dialog.neutralListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                }
                break;
        }
    }
}
