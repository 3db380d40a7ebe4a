/*
 * A tappable action-bar button built in code around one centred, square 25dp ImageView. The two
 * shorter constructors chain into the three-argument one, so initView runs once per instance. It
 * sets LinearLayout params filling the bar's height, the shared button background, a minimum width
 * equal to the action-bar height and side padding.
 */
package com.bratetor.mama.common.ui.view.actionbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bratetor.R;
import com.bratetor.android.device.DensityUtils;

public class FBActionBarImageButton extends FrameLayout {

    private ImageView imageView;

    public FBActionBarImageButton(Context context) {
        this(context, null);
    }

    public FBActionBarImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FBActionBarImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView();
    }

    private void initView() {
        setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        int px = DensityUtils.dpToPx(getContext(), 25.0F);
        imageView = new ImageView(getContext());
        // FIT_XY stretches the drawable to fill the square, so a non-square icon is distorted.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        LayoutParams params = new LayoutParams(px, px);
        params.gravity = Gravity.CENTER;
        addView(imageView, params);

        setBackgroundResource(R.drawable.selector_actionbar_btn_bg);
        // A minimum width equal to the bar height gives even a narrow icon at least a square touch
        // area.
        setMinimumWidth(getResources().getDimensionPixelSize(R.dimen.actionbar_height));

        int padding = getResources().getDimensionPixelSize(R.dimen.actionbar_btn_h_padding);
        setPadding(padding, 0, padding, 0);
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }

    public void setImageDrawable(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }
}
