/*
 * A FrameLayout whose one-argument addView removes every existing child first, so each view added
 * that way replaces the ones before it.
 */
package com.bratetor.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class FragmentLayout extends FrameLayout {

	public FragmentLayout(Context context) {
		super(context);
	}

	public FragmentLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FragmentLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void addView(View child) {
		// Only this overload clears. addView calls that take an index or params go straight to
		// FrameLayout and can still stack children.
		if (getChildCount() > 0) {
			removeAllViews();
		}
		super.addView(child);
	}
}
