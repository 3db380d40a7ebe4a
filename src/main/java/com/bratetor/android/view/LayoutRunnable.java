/*
 * Posted layout pass for HorizontalListView. While a data change is pending, it reposts itself,
 * but only if an adapter is set; otherwise it lays out the children and finishes the layout.
 */
package com.bratetor.android.view;

class LayoutRunnable implements Runnable {
  final HorizontalListView listView;

  LayoutRunnable(final HorizontalListView view) {
    super();
    this.listView = view;
  }

  public void run() {
    if (this.listView.dataChanged) {
      if (this.listView.adapter != null) {
        this.listView.post(this);
      }
    } else {
      this.listView.layoutChildren();
      this.listView.finishLayout();
    }
  }
}
