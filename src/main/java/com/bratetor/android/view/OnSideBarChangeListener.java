/*
 * Receives SideBarLayout's new shown state when a smooth scroll starts.
 */
package com.bratetor.android.view;

public interface OnSideBarChangeListener {
	public void onSideBarStateChanged(boolean isShown);
}
