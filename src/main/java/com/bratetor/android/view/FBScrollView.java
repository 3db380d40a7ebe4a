/*
 * A ScrollView with fading edges turned off that claims a touch stream only when its own intercept
 * logic and a gesture detector, fed by a listener built with this view, both say so.
 */
package com.bratetor.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class FBScrollView extends ScrollView {

	private GestureDetector gestureDetector;

	public FBScrollView(Context context) {
		super(context);
		initGestureDetector();
	}

	public FBScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initGestureDetector();
	}

	public FBScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initGestureDetector();
	}

	private void initGestureDetector() {
		gestureDetector = new GestureDetector(getContext(), new ScrollGestureListener(this));
		setFadingEdgeLength(0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// The && short-circuits, so the detector sees an event only when super returns true and
		// misses every event that super declines.
		return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
	}

}
