/*
 * View recycler for HorizontalListView with two tiers. fillActiveViews records the current
 * children by their offset from a first position. During layout, getActiveView hands each view
 * back once for its position, and scrapActiveViews then moves any view that was not reused into
 * per-type scrap lists, or into a position-keyed map if the view has transient state. getScrapView
 * prefers a scrapped view last used at the requested position and otherwise takes the most
 * recently scrapped one. setViewTypeCount creates the lists, so it must run before any scrap
 * operation.
 */
package com.bratetor.android.view;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

class RecycleBin {
  /**
   * Same list object as scrapViews[0]; used directly when there is a single view type.
   */
  private ArrayList<View> currentScrapViews;
  /**
   * Adapter position of activeViews[0].
   */
  private int firstActivePosition;
  final HorizontalListView listView;
  OnViewScrapListener scrapListener;
  /**
   * Starts empty and is grown but never shrunk. Its length also caps the size of each scrap list
   * in pruneScrapViews.
   */
  private View[] activeViews;
  private ArrayList<View>[] scrapViews;
  /**
   * Views with transient state, keyed by adapter position. Created lazily, so it stays null until
   * one is first stored.
   */
  private SparseArrayCompat<View> transientStateViews;
  private int viewTypeCount;

  RecycleBin(final HorizontalListView listView) {
    super();
    this.listView = listView;
    this.activeViews = new View[0];
  }

  /**
   * Rejects counts below 1. Each call builds new lists, so views already scrapped are no longer
   * held by the bin.
   */
  public void setViewTypeCount(final int viewTypeCount) {
    if (viewTypeCount < 1) {
      throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
    } else {
      final ArrayList[] scrapViews = new ArrayList[viewTypeCount];
      for (int i = 0; i < viewTypeCount; ++i) {
        scrapViews[i] = new ArrayList();
      }
      this.viewTypeCount = viewTypeCount;
      this.currentScrapViews = scrapViews[0];
      this.scrapViews = scrapViews;
    }
  }

  /**
   * Marks every scrapped and transient-state view to be measured and laid out again when it is
   * reused.
   */
  public void forceLayoutAll() {
    if (this.viewTypeCount == 1) {
      final ArrayList list = this.currentScrapViews;
      for (int size = list.size(), i = 0; i < size; ++i) {
        ((View) list.get(i)).forceLayout();
      }
    } else {
      final int viewTypeCount = this.viewTypeCount;
      for (int j = 0; j < viewTypeCount; ++j) {
        final ArrayList list2 = this.scrapViews[j];
        for (int size2 = list2.size(), k = 0; k < size2; ++k) {
          ((View) list2.get(k)).forceLayout();
        }
      }
    }
    if (this.transientStateViews != null) {
      for (int size3 = this.transientStateViews.size(), l = 0; l < size3; ++l) {
        this.transientStateViews.valueAt(l).forceLayout();
      }
    }
  }

  /**
   * Only negative types are refused, for example AdapterView.ITEM_VIEW_TYPE_IGNORE (-1). Such
   * views never enter a scrap list.
   */
  public boolean isValidViewType(final int n) {
    return n >= 0;
  }

  void clearScrap() {
    if (this.viewTypeCount == 1) {
      final ArrayList<View> list = this.currentScrapViews;
      for (int size = list.size(), i = 0; i < size; ++i) {
        // Removal runs from the tail: for size 3 it removes indices 2, 1 and 0, so no elements
        // shift. The false flag finishes detaching without animation.
        final View view = list.remove(size - 1 - i);
        this.listView.removeDetachedView(view, false);
      }
    } else {
      final int viewTypeCount = this.viewTypeCount;
      for (int j = 0; j < viewTypeCount; ++j) {
        final ArrayList<View> list2 = this.scrapViews[j];
        for (int size2 = list2.size(), k = 0; k < size2; ++k) {
          final View view2 = list2.remove(size2 - 1 - k);
          this.listView.removeDetachedView(view2, false);
        }
      }
    }
    // Transient-state views are dropped from the map here without a removeDetachedView call.
    if (this.transientStateViews != null) {
      this.transientStateViews.clear();
    }
  }

  /**
   * Records the first n children. With 5 children starting at position 20, activeViews[0..4] hold
   * positions 20 to 24.
   */
  void fillActiveViews(final int n, final int firstActivePosition) {
    if (this.activeViews.length < n) {
      this.activeViews = new View[n];
    }
    this.firstActivePosition = firstActivePosition;
    for (int i = 0; i < n; ++i) {
      this.activeViews[i] = this.listView.getChildAt(i);
    }
  }

  View getActiveView(final int n) {
    // With firstActivePosition 20, position 23 maps to slot 3. The slot is then nulled, so each
    // view is handed out at most once and is not scrapped later.
    final int n2 = n - this.firstActivePosition;
    final View[] activeViews = this.activeViews;
    View view = null;
    if (n2 >= 0 && n2 < activeViews.length) {
      view = activeViews[n2];
      activeViews[n2] = null;
    }
    return view;
  }

  View getTransientStateView(final int n) {
    View view = null;
    if (this.transientStateViews != null) {
      final int indexOfKey = this.transientStateViews.indexOfKey(n);
      if (indexOfKey >= 0) {
        view = this.transientStateViews.valueAt(indexOfKey);
        // The entry is removed when fetched, so a transient-state view can be reused only once.
        this.transientStateViews.removeAt(indexOfKey);
      }
    }
    return view;
  }

  void clearTransientStateViews() {
    if (this.transientStateViews != null) {
      this.transientStateViews.clear();
    }
  }

  /**
   * Callers get null when nothing fits and must then create a new view. With several types, the
   * adapter must be set, because its item view type picks the list.
   */
  View getScrapView(final int n) {
    View view;
    if (this.viewTypeCount == 1) {
      view = this.retrieveFromScrap(this.currentScrapViews, n);
    } else {
      final int itemViewType = this.listView.adapter.getItemViewType(n);
      if (itemViewType < 0 || itemViewType >= this.scrapViews.length) {
        view = null;
      } else {
        view = this.retrieveFromScrap(this.scrapViews[itemViewType], n);
      }
    }
    return view;
  }

  @TargetApi(14)
  void addScrapView(final View view, final int position) {
    final HorizontalListView.LayoutParams layoutParams = (HorizontalListView.LayoutParams) view.getLayoutParams();
    if (layoutParams != null) {
      layoutParams.scrappedFromPosition = position;
      final int viewType = layoutParams.viewType;
      final boolean hasTransientState = ViewCompat.hasTransientState(view);
      if (this.isValidViewType(viewType) && !hasTransientState) {
        if (this.viewTypeCount == 1) {
          this.currentScrapViews.add(view);
        } else {
          this.scrapViews[viewType].add(view);
        }
        if (Build.VERSION.SDK_INT >= 14) {
          // setAccessibilityDelegate exists from API 14. Clearing it keeps a reused view from
          // carrying a delegate set for its previous item.
          view.setAccessibilityDelegate(null);
        }
        if (this.scrapListener != null) {
          this.scrapListener.onViewScrapped(view);
        }
      } else if (hasTransientState) {
        if (this.transientStateViews == null) {
          this.transientStateViews = new SparseArrayCompat<View>();
        }
        this.transientStateViews.put(position, view);
      }
    }
  }

  @TargetApi(14)
  void scrapActiveViews() {
    final View[] activeViews = this.activeViews;
    final boolean hasMultipleViewTypes = this.viewTypeCount > 1;
    ArrayList currentScrapViews = this.currentScrapViews;
    // Every non-null slot is nulled as it is handled, which empties the active tier. With several
    // types, the target list is switched per view by its type.
    for (int i = activeViews.length - 1; i >= 0; --i) {
      final View view = activeViews[i];
      if (view != null) {
        final HorizontalListView.LayoutParams layoutParams = (HorizontalListView.LayoutParams) view.getLayoutParams();
        final int viewType = layoutParams.viewType;
        activeViews[i] = null;
        final boolean hasTransientState = ViewCompat.hasTransientState(view);
        if (this.isValidViewType(viewType) && !hasTransientState) {
          if (hasMultipleViewTypes) {
            currentScrapViews = this.scrapViews[viewType];
          }
          // Position is rebuilt from the slot index: with firstActivePosition 20, slot 3 was
          // position 23.
          layoutParams.scrappedFromPosition = this.firstActivePosition + i;
          currentScrapViews.add(view);
          if (Build.VERSION.SDK_INT >= 14) {
            view.setAccessibilityDelegate(null);
          }
          if (this.scrapListener != null) {
            this.scrapListener.onViewScrapped(view);
          }
        } else if (hasTransientState) {
          // Unlike addScrapView, this path detaches the transient-state view from the list view
          // before keeping it in the map.
          this.listView.removeDetachedView(view, false);
          if (this.transientStateViews == null) {
            this.transientStateViews = new SparseArrayCompat<View>();
          }
          this.transientStateViews.put(this.firstActivePosition + i, view);
        }
      }
    }
    // Pruning happens after each scrap pass, so the scrap lists never keep more views than the
    // last active set held.
    this.pruneScrapViews();
  }

  private void pruneScrapViews() {
    final int length = this.activeViews.length;
    final int viewTypeCount = this.viewTypeCount;
    final ArrayList[] scrapViews = this.scrapViews;
    for (int i = 0; i < viewTypeCount; ++i) {
      final ArrayList list = scrapViews[i];
      // Each type's list is trimmed from the tail down to activeViews.length. With 7 scrapped
      // views and length 5, n is 2 and indices 6 and 5 are removed and detached.
      for (int size = list.size(), n = size - length, n2 = size - 1, j = 0; j < n; ++j) {
        this.listView.removeDetachedView((View) list.remove(n2), false);
        --n2;
      }
    }
    if (this.transientStateViews != null) {
      for (int n3 = 0; n3 < this.transientStateViews.size(); ++n3) {
        if (!ViewCompat.hasTransientState(this.transientStateViews.valueAt(n3))) {
          // Entries whose view no longer has transient state are dropped. The index is stepped
          // back so the entry that shifts into this slot is not skipped.
          this.transientStateViews.removeAt(n3);
          --n3;
        }
      }
    }
  }

  /**
   * Appends to the caller's list without clearing it first.
   */
  void getAllScrapViews(final List<View> list) {
    if (this.viewTypeCount == 1) {
      list.addAll(this.currentScrapViews);
    } else {
      final int viewTypeCount = this.viewTypeCount;
      final ArrayList<View>[] scrapViews = this.scrapViews;
      for (int i = 0; i < viewTypeCount; ++i) {
        list.addAll(scrapViews[i]);
      }
    }
  }

  /**
   * Linear scan for a view scrapped from the same position. For views scrapped from 3, 7 and 9, a
   * request for 7 returns that view, while a request for 4 takes the last one (from 9). An empty
   * list returns null.
   */
  View retrieveFromScrap(final ArrayList<View> list, final int n) {
    final int size = list.size();
    if (size > 0) {
      for (int i = 0; i < size; ++i) {
        final View view = list.get(i);
        if (((HorizontalListView.LayoutParams) view.getLayoutParams()).scrappedFromPosition == n) {
          list.remove(i);
          return view;
        }
      }
      return list.remove(size - 1);
    }
    return null;
  }
}
