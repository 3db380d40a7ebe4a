/*
 * Turns a tap on one of the dialog's three buttons into messages on the dialog's handler, so the
 * matching listener runs from the handler rather than inside the click callback.
 */
package com.bratetor.ui.dialog;

import android.os.Message;
import android.view.View;

class DialogButtonListener implements View.OnClickListener {
    final PromptDialog dialog;
    DialogButtonListener(PromptDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // 2 = positive, 3 = negative, 4 = neutral; every click is followed by 1 = dismiss
        Message msg = null;
        if (v == dialog.positiveButton) {
            msg = Message.obtain(dialog.handler, 2);
        } else if (v == dialog.negativeButton) {
            msg = Message.obtain(dialog.handler, 3);
        } else if (v == dialog.neutralButton) {
            msg = Message.obtain(dialog.handler, 4);
        }
        // A view that matches none of the three buttons posts no button message but still gets the
        // dismiss below.
        if (msg != null) {
            msg.sendToTarget();
        }
        // Sent after the button message, so the queue runs the listener before the dismiss: a
        // positive tap queues 2, then 1.
        dialog.handler.obtainMessage(1).sendToTarget();
    }
}
