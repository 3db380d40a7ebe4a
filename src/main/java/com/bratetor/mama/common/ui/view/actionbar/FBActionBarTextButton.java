/*
 * A Button styled in code to match the action bar: centred orange 16sp text, the shared button
 * background, the action-bar height as minimum width and the same side padding. Constructors chain
 * so the styling runs once, after the superclass has applied any XML attributes, so these values
 * override matching attributes.
 */
package com.bratetor.mama.common.ui.view.actionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bratetor.R;

public class FBActionBarTextButton extends Button {

    public FBActionBarTextButton(Context context) {
        this(context, null);
    }

    public FBActionBarTextButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FBActionBarTextButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView();
    }

    private void initView() {
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setGravity(Gravity.CENTER);

        setBackgroundResource(R.drawable.selector_actionbar_btn_bg);
        setMinWidth(getResources().getDimensionPixelSize(R.dimen.actionbar_height));

        setTextColor(getResources().getColor(R.color.orange));

        int padding = getResources().getDimensionPixelSize(R.dimen.actionbar_btn_h_padding);
        setPadding(padding, 0, padding, 0);
        // Size in sp, so the text follows the user's font scale.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }
}
