/*
 * Receives a tag id and that tag's new checked state after each tag tap.
 */
package com.bratetor.mama.store.ui.view;

public interface OnTagCheckedListener {

    void onTagChecked(long tagId, boolean checked);

}
