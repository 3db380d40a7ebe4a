/*
 * Callback that receives a text value through onTextChanged.
 */
package com.bratetor.android.view;

public interface OnTextChangeListener {
	void onTextChanged(String text);
}
