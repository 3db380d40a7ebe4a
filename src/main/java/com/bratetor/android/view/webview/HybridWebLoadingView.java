/*
 * A translucent white overlay that blocks taps and shows a spinning progress indicator in its
 * centre. Each of the three constructors passes through to init, which styles the layout and then
 * adds a single ProgressBar.
 */
package com.bratetor.android.view.webview;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class HybridWebLoadingView extends RelativeLayout {

	public HybridWebLoadingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init(context);
	}

	public HybridWebLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context);
	}

	public HybridWebLoadingView(Context context) {
		super(context);

		init(context);
	}

	@TargetApi(11) private void init(Context context){
		this.setBackgroundColor(Color.WHITE);
		// The alpha of 0.6 is set only from API 11, so on older releases the white background
		// stays fully opaque.
		if (Build.VERSION.SDK_INT >= 11) {
			this.setAlpha(0.6f);
		}

		// A clickable view consumes the touch events it receives, so taps on the overlay do not
		// reach the views beneath it.
		this.setClickable(true);

		ProgressBar progressBar = new ProgressBar(context);
		RelativeLayout.LayoutParams layoutParams =
			new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Together with the WRAP_CONTENT size, this rule keeps the bar at its natural size in the
		// exact centre of the overlay.
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
		this.addView(progressBar,layoutParams);
	}
}
