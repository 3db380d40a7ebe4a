/*
 * Deferred item click for HorizontalListView. When run, it clicks the child at the stored position
 * only if the data has not changed, the position lies within the adapter, and isStillAttached
 * confirms the same window attachment as when rememberWindowAttachCount was called.
 */
package com.bratetor.android.view;

import android.view.View;
import android.widget.ListAdapter;

class ItemClickRunnable extends WindowAttachTracker implements Runnable {
  int position;

  ItemClickRunnable(final HorizontalListView listView) {
    super(listView);
  }

  public void run() {
    if (!this.listView.dataChanged) {
      final ListAdapter adapter = this.listView.adapter;
      final int position = this.position;
      if (adapter != null && this.listView.itemCount > 0 && position != -1 && position < adapter.getCount()
              && this.isStillAttached()) {
        // Child indexes are relative to the first visible position. A position that has scrolled
        // out of view yields null, and no click happens.
        final View child = this.listView.getChildAt(position - this.listView.firstPosition);
        if (child != null) {
          this.listView.performItemClick(child, position, adapter.getItemId(position));
        }
      }
    }
  }
}
