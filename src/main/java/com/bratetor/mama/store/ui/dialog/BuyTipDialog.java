/*
 * A buy tip dialog using the store dialog theme; its OK button goes through DismissClickListener,
 * which records the time and closes it.
 */
package com.bratetor.mama.store.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.bratetor.mama.store.R;

public class BuyTipDialog extends Dialog {
    public BuyTipDialog(Context context) {
        super(context, R.style.Theme_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_dialog_taobao_buy_tip);
        findViewById(R.id.btn_ok).setOnClickListener(new DismissClickListener(this));
    }
}
