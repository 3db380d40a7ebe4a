/*
 * Forwards debounced clicks on the OK button to QinggongView.onOkClick; the binder reference is
 * kept but never read.
 */
package com.bratetor.tool.nannv.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QinggongViewOkClickListener extends DebouncingOnClickListener {
  final QinggongView$$ViewBinder binder;
  final QinggongView target;

  QinggongViewOkClickListener(QinggongView$$ViewBinder binder, QinggongView target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onOkClick(view);
  }
}
