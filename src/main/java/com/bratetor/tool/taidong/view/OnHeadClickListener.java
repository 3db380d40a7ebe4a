/*
 * Callback invoked with the head layout whose overlay was clicked.
 */
package com.bratetor.tool.taidong.view;

public interface OnHeadClickListener {
    public void onHeadClick(TaidongHeadFrameLayout layout);
}
