/*
 * Builds a white error panel in code: each of the three constructors calls the same init, which
 * adds one fixed dark-grey message, centred horizontally and 100 dp below the top.
 */
package com.bratetor.android.view.webview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetor.android.device.DensityUtils;

public class HybridWebErrorView extends RelativeLayout {

	public HybridWebErrorView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init(context);
	}

	public HybridWebErrorView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context);
	}

	public HybridWebErrorView(Context context) {
		super(context);

		init(context);
	}

	/**
	 * White panel with one grey message, centred horizontally. dip2px turns the 100 dp top margin
	 * into pixels for the screen density.
	 */
	private void init(Context context){
		this.setBackgroundColor(Color.WHITE);

		TextView errorText = new TextView(context);
		errorText.setText("加载失败，请检查您的网络");
		errorText.setTextColor(Color.DKGRAY);
		LayoutParams layoutParams =
			new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// getContext() is the context that super stored, the same one init receives, so density is
		// read from the caller's context.
		layoutParams.topMargin = DensityUtils.dpToPx(getContext(), 100.0F);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// Passing RelativeLayout params is what makes the margin and centring rule apply.
		this.addView(errorText, layoutParams);
	}
}
