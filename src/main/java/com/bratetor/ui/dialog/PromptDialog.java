/*
 * Alert-style dialog built from stored settings: the setters record title, message, button texts
 * and listeners, list items and a custom view, and onCreate inflates the layout and shows only the
 * parts that were set. Button taps go through DialogButtonListener into the handler, which calls
 * the stored listener and then dismisses. List rows come from ChoiceListAdapter and
 * ChoiceItemView, which read itemsListener, checkedItem and singleChoice directly. Settings must
 * be made before the dialog is first created, since updateViews runs only from onCreate.
 */
package com.bratetor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bratetor.android.device.SafeHandler;
import com.bratetor.android.device.ViewUtils;

public class PromptDialog extends Dialog {

    /**
     * Same codes that DialogButtonListener sends and DialogHandler switches on, written there as
     * literal numbers; nothing here reads these constants.
     */
    private static final int MSG_DISMISS = 1;
    private static final int MSG_POSITIVE = 2;
    private static final int MSG_NEGATIVE = 3;
    private static final int MSG_NEUTRAL = 4;

    /**
     * Assigned in setupButtons; DialogButtonListener compares the tapped view against these by
     * identity.
     */
    Button positiveButton;
    Button negativeButton;
    Button neutralButton;

    private CharSequence title;
    private CharSequence message;
    private CharSequence positiveText;
    private CharSequence negativeText;
    private CharSequence neutralText;
    /**
     * Package-private so DialogHandler can call them; when one is null, a tap on its button only
     * dismisses.
     */
    DialogInterface.OnClickListener positiveListener;
    DialogInterface.OnClickListener negativeListener;
    DialogInterface.OnClickListener neutralListener;

    private CharSequence[] items;
    /**
     * Read by ChoiceItemView when a row is built, to decide whether rows take taps, and by
     * ChoiceItemClickListener to report the tapped position.
     */
    DialogInterface.OnClickListener itemsListener;
    /**
     * Index of the checked row in single-choice mode; -1 matches no row.
     */
    int checkedItem = -1;
    boolean singleChoice = false;

    private View customView;

    /**
     * Only the five-argument setCustomView sets this, so the container keeps the layout's padding
     * unless padding is given explicitly.
     */
    private boolean hasCustomPadding;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;

    public PromptDialog(Context context) {
        super(context, R.style.prompt_dialog);
    }


    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    @Override
    public void setTitle(int resId) {
        this.title = getContext().getResources().getText(resId);
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public void setMessage(int messageId) {
        this.message = getContext().getResources().getText(messageId);
    }

    public void setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        this.positiveText = getContext().getText(textId);
        this.positiveListener = listener;
    }

    public void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
    }

    public void setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        this.negativeText = getContext().getText(textId);
        this.negativeListener = listener;
    }

    public void setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
    }

    public void setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
        this.neutralText = getContext().getText(textId);
        this.neutralListener = listener;
    }

    public void setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.neutralText = text;
        this.neutralListener = listener;
    }

    public void setItems(int resId, DialogInterface.OnClickListener listener) {
        // Leaves singleChoice and checkedItem unchanged, so they keep whatever an earlier
        // setSingleChoiceItems call set.
        this.items = getContext().getResources().getTextArray(resId);
        this.itemsListener = listener;
    }

    public void setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        this.items = items;
        this.itemsListener = listener;
    }

    public void setSingleChoiceItems(int resId, int checkedItem, DialogInterface.OnClickListener listener) {
        this.items = getContext().getResources().getTextArray(resId);
        this.itemsListener = listener;
        this.checkedItem = checkedItem;
        // Turns on the radio button in every row; checkedItem picks the one that starts checked.
        this.singleChoice = true;
    }

    public void setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        this.items = items;
        this.itemsListener = listener;
        this.checkedItem = checkedItem;
        this.singleChoice = true;
    }

    public void setCustomView(View view) {
        this.customView = view;
        // Drops any padding requested by an earlier five-argument call.
        this.hasCustomPadding = false;
    }

    public void setCustomView(View view, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.customView = view;

        this.hasCustomPadding = true;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must exist before updateViews looks up its views, so setContentView comes
        // first.
        setContentView(R.layout.prompt_dialog);
        updateViews();
    }

    private void updateViews() {
        // TextUtils.isEmpty treats null and "" alike, so an unset or empty title leaves the title
        // view as the layout defines it.
        if (!TextUtils.isEmpty(title)) {
            TextView titleTextView = (TextView) findViewById(R.id.title);
            titleTextView.setText(title);
            titleTextView.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(message)) {
            TextView messageTextView = (TextView) findViewById(R.id.message);
            messageTextView.setText(message);
            ViewUtils.setVisibility(messageTextView, View.VISIBLE);
        }

        if (customView != null) {
            FrameLayout customViewContainer = (FrameLayout) findViewById(R.id.custom_view);
            // Fills the container in both directions; the view is added here on creation, so it
            // must not already have a parent.
            customViewContainer.addView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (hasCustomPadding) {
                customViewContainer.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            }
            ViewUtils.setVisibility(customViewContainer, View.VISIBLE);
        }

        // An empty array shows no list, the same as having no items.
        if (items != null && items.length > 0) {
            ListView list = (ListView) findViewById(R.id.list);
            ChoiceListAdapter adapter = new ChoiceListAdapter(this, getContext(), items);
            list.setAdapter(adapter);
            // Moves the list to checkedItem so the preselected row is brought into view.
            list.setSelection(checkedItem);
            ViewUtils.setVisibility(list, View.VISIBLE);
        }

        setupButtons();
    }

    private void setupButtons() {
        boolean hasButtons = false;

        positiveButton = (Button) findViewById(R.id.ok);
        // The listener is attached even to hidden buttons; only the text decides whether a button
        // shows.
        positiveButton.setOnClickListener(buttonListener);
        if (!TextUtils.isEmpty(positiveText)) {
            positiveButton.setText(positiveText);
            positiveButton.setVisibility(View.VISIBLE);
            hasButtons = true;
        }

        negativeButton = (Button) findViewById(R.id.cancel);
        negativeButton.setOnClickListener(buttonListener);
        if (!TextUtils.isEmpty(negativeText)) {
            negativeButton.setText(negativeText);
            negativeButton.setVisibility(View.VISIBLE);
            // Each optional button reveals its own divider along with itself.
            findViewById(R.id.button_divider).setVisibility(View.VISIBLE);
            hasButtons = true;
        }

        neutralButton = (Button) findViewById(R.id.neutral);
        neutralButton.setOnClickListener(buttonListener);
        if (!TextUtils.isEmpty(neutralText)) {
            neutralButton.setText(neutralText);
            neutralButton.setVisibility(View.VISIBLE);
            findViewById(R.id.button_divider1).setVisibility(View.VISIBLE);
            hasButtons = true;
        }

        // The whole button bar stays hidden when no button text was set, e.g. a list-only dialog
        // with items but no buttons.
        if (hasButtons) {
            findViewById(R.id.buttons).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Field initializers run during construction, before onCreate, so buttonListener exists when
     * setupButtons attaches it and handler exists when a tap posts to it.
     */
    private View.OnClickListener buttonListener = new DialogButtonListener(this);

    SafeHandler handler = new DialogHandler(this);

}
