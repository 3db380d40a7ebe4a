/*
 * Shows a loading message in a dialog styled with LightDialog. A message set before creation is
 * stored; onCreate falls back to the default loading string when the message is empty, then binds
 * the text view and displays the message. After creation, setMessage updates the view directly.
 */
package com.bratetor.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.bratetor.R;

import butterknife.BindView;

public class LoadingDialog extends BindingDialog {

    @BindView(R.id.textView) TextView mMessageTextView;

    private CharSequence message;

    public LoadingDialog(Context context) {
        super(context, R.style.LightDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading_base);

        // Null and empty both count as unset, so setMessage("") before creation also shows the
        // default text.
        if (TextUtils.isEmpty(this.message)) {
            this.message = getContext().getResources().getString(R.string.default_loading_message);
        }

        // Must follow setContentView, because binding looks up the text view in that layout.
        bindViews();
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        mMessageTextView.setText(message);
    }

    /**
     * Before onCreate the text is kept for bindViews; after it, the shown text changes at once.
     */
    public void setMessage(CharSequence message) {
        this.message = message;
        if (mMessageTextView != null) {
            mMessageTextView.setText(message);
        }
    }

    public void setMessage(int messageResId) {
        setMessage(getContext().getResources().getText(messageResId));
    }

}
