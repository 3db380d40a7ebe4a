/*
 * Dialog base class whose subclasses call bindViews after setContentView, so that ButterKnife
 * fills their annotated view fields from the content views just set.
 */
package com.bratetor.dialog;

import android.app.Dialog;
import android.content.Context;

import butterknife.ButterKnife;

public abstract class BindingDialog extends Dialog {

    public BindingDialog(Context context) {
        super(context);
    }

    public BindingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BindingDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    protected void bindViews() {
        ButterKnife.bind(this);
    }

}
