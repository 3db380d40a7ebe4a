/*
 * Records the list view's window attach count when a deferred action is posted. When the action
 * runs, isStillAttached lets it confirm that the view has window focus and has not been detached
 * and reattached since. Call rememberWindowAttachCount before posting and isStillAttached when
 * running.
 */
package com.bratetor.android.view;

class WindowAttachTracker {
  private int attachCount;
  final HorizontalListView listView;

  WindowAttachTracker(final HorizontalListView view) {
    super();
    this.listView = view;
  }

  public void rememberWindowAttachCount() {
    this.attachCount = this.listView.getWindowAttachCount();
  }

  public boolean isStillAttached() {
    return this.listView.hasWindowFocus() && this.listView.getWindowAttachCount() == this.attachCount;
  }
}
