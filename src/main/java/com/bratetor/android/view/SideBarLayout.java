/*
 * Horizontal two-pane container. Child 0 is a sidebar sized to sidebarWidth, and later children
 * follow to its right at their measured width. The sidebar is hidden by scrolling the whole layout
 * sidebarWidth pixels right and shown by scrolling back to 0; currentScreen 0 means shown.
 * smoothScrollToScreen animates the move with a Scroller that computeScroll advances each frame,
 * and it notifies the OnSideBarChangeListener. There is no drag gesture: the sidebar moves only
 * through showSideBar, hideSideBar, toggleSideBar, setToScreen or smoothScrollToScreen.
 */
package com.bratetor.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

public class SideBarLayout extends ViewGroup {
	private final int sidebarIndex;
	private Scroller scroller;
	/**
	 * 0 means the sidebar is shown and any other value means hidden; it starts at 1, so the
	 * sidebar begins hidden.
	 */
	private int currentScreen;
	
	private int sidebarWidth;
	private OnSideBarChangeListener listener;
	
	public SideBarLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public SideBarLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		sidebarIndex = 1;
		scroller = new Scroller(context);
		currentScreen = 1;
		
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SideBarLayout);
		// If the attribute is missing, the width is 0 and the sidebar takes no space.
		this.sidebarWidth = ta.getDimensionPixelSize(R.styleable.SideBarLayout_sidebarWidth, 0);
		ta.recycle();
	}
	
	@Override
	public void computeScroll() {
		// While the animation runs, each frame moves to the scroller's current offset and asks for
		// another frame, until computeScrollOffset returns false.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Never intercepting leaves all touches to the children first.
		return false;
	}
	
	@Override
	protected void onLayout(final boolean changed, final int left, final int top,
			final int right, final int bottom) {
		int childLeft = 0;
		final int count = getChildCount();
		
		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				int childWidth = child.getMeasuredWidth();
				if (i == 0) {
					// The sidebar gets exactly sidebarWidth whatever it measured. With
					// sidebarWidth 240 and a 1080-pixel-wide layout, the content child spans 240
					// to 1320.
					childWidth = sidebarWidth;
				}
				child.layout(childLeft, 0, childLeft + childWidth, child.getMeasuredHeight());
				childLeft += childWidth;
			}
		}
	}
	
	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		// Both dimensions must be exact, such as fixed sizes or match_parent inside a sized
		// parent; anything else throws during measure.
		if (widthMode != MeasureSpec.EXACTLY || heightMode != MeasureSpec.EXACTLY) {
			throw new IllegalStateException("MenuScrollLayout only can run at EXACTLY mode!");
		}
		
		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			if (i == 0) {
				getChildAt(i).measure(MeasureSpec.makeMeasureSpec(
						this.sidebarWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
			} else {
				// Content children receive the layout's own spec, so each is as wide as the
				// layout.
				getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
			}
		}
		if (!this.isSideBarShown()) {
			// The hidden offset is reapplied after every measure pass, so a relayout does not
			// reveal the sidebar.
			scrollTo(this.sidebarWidth, 0);
		}
	}
	
	public boolean isSideBarShown() {
		return currentScreen == 0;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}
	
	public void setOnSideBarChangeListener(OnSideBarChangeListener listener) {
		this.listener = listener;
	}
	
	public int getCurrentScreen() {
		return currentScreen;
	}
	
	public void setToScreen(final int whichScreen) {
		// The index is clamped to [0, childCount - 1]. Screen 0 rests at 0 and any other screen
		// rests at sidebarWidth, where the sidebar is hidden.
		currentScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
		// This jumps without animation and does not notify the listener.
		scrollTo(this.isSideBarShown() ? 0 : this.sidebarWidth, 0);
	}
	
	/**
	 * Scroll to the specified screen.
	 * 
	 * @param whichScreen
	 *          the index of the screen to scroll to
	 */
	public void smoothScrollToScreen(final int whichScreen) {
		final int screen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
		// The target offset is screen * width: 0 for screen 0, and the full width for screen 1.
		// When hidden, the offset is sidebarWidth, which differs from the width unless the sidebar
		// fills the layout.
		if (getScrollX() != (screen * getWidth())) {
			final int delta;
			if (screen == (getChildCount() - 1) && getChildCount() > 0) {
				// Hiding (last screen) always scrolls +sidebarWidth, for example from 0 to 240.
				// Showing from 240 gives 0 * width - 240 = -240.
				delta = this.sidebarWidth;
			} else {
				delta = screen * getWidth() - getScrollX();
			}
			// The animation starts only from rest at either end, so calls made mid-animation are
			// ignored. Duration is |delta / 2| ms: 240 pixels take 120 ms.
			if (getScrollX() == 0 || getScrollX() == this.sidebarWidth) {
				scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta / 2));
				// The state and the listener are updated when the scroll starts, not when it
				// finishes.
				currentScreen = screen;
				invalidate();
				if (this.listener != null) {
					this.listener.onSideBarStateChanged(this.isSideBarShown());
				}
			}
		}
	}
	
	/**
	 * Returns true when the sidebar was shown and is now hiding, and false when it starts showing.
	 */
	public boolean toggleSideBar() {
		boolean result = true;
		if (isSideBarShown()) {
			smoothScrollToScreen(1);
		} else {
			smoothScrollToScreen(0);
			result = false;
		}
		return result;
	}
	
	public void hideSideBar() {
		if (isSideBarShown()) {
			smoothScrollToScreen(1);
		}
	}
	
	public void showSideBar() {
		if (!isSideBarShown()) {
			smoothScrollToScreen(0);
		}
	}
}
