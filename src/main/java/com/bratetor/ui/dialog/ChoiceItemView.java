/*
 * One row of the prompt dialog's choice list, holding a label and a radio button. The adapter
 * creates rows and calls bindItem for each position. The dialog's singleChoice and checkedItem
 * fields decide whether the radio button shows and whether it is checked.
 */
package com.bratetor.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bratetor.android.device.ViewUtils;

class ChoiceItemView extends FrameLayout {

    final PromptDialog dialog;

    private TextView label;
    private RadioButton radioButton;
    int position;

    public ChoiceItemView(PromptDialog dialog, Context context) {
        super(context);
        this.dialog = dialog;

        LayoutInflater.from(getContext()).inflate(R.layout.prompt_dialog_item, this);
        this.label = (TextView) findViewById(android.R.id.text1);
        this.radioButton = (RadioButton) findViewById(android.R.id.button1);
        // The listener is attached only if itemsListener is already set when the row is built;
        // rows built without one do not react to taps.
        if (dialog.itemsListener != null) {
            setOnClickListener(new ChoiceItemClickListener(this, dialog));
        }
    }

    public void bindItem(int position, CharSequence item) {
        this.position = position;
        label.setText(item);
        if (dialog.singleChoice) {
            ViewUtils.setVisibility(radioButton, View.VISIBLE);
            // checkedItem defaults to -1, which matches no position, so no row is checked unless
            // an index was given; with checkedItem 2, only the third row is checked.
            radioButton.setChecked(dialog.checkedItem == this.position);
        } else {
            ViewUtils.setVisibility(radioButton, View.GONE);
        }
    }
}
