/*
 * Clears the six views bound into a XuexingFragment; unbind may run once per unbinder and then
 * drops the target reference.
 */
package com.bratetor.tool.xuexing;

import butterknife.Unbinder;

public class XuexingFragmentUnbinder<T extends XuexingActivity.XuexingFragment> implements Unbinder {
    private T target;

    protected XuexingFragmentUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } 
        unbindViews(this.target);

    this.target = null;
  }

  /**
   * Covers all six fields the binder sets; a field added to the binder needs a matching line here.
   */
  protected void unbindViews(T target) {
    target.mXuexingBabaEdit = null;
    target.mXuexingMamaEdit = null;
    target.mOkButton = null;
    target.mResultRoot = null;
    target.mResultKenengTextView = null;
    target.mResultBukenengTextView = null;
  }
}
