package net.drarazo.mama.ui.view;

import android.view.View;

/**
 * Told which item of a row view was clicked (its index in the row).
 */
public interface OnItemClickListener {

	void onItemClick(View view, int index);
}
