/*
 * Clears the three view fields that the view binder set on an AdviceDetailFragment; unbind works
 * once, because it drops its target afterwards.
 */
package com.bratetor.tool.yunqiremind;

import butterknife.Unbinder;

public class AdviceDetailUnbinder<T extends YunqiRemindDetailActivity.AdviceDetailFragment> implements Unbinder {
    private T target;

    protected AdviceDetailUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        // A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        unbindViews(target);
        this.target = null;
    }

    protected void unbindViews(T target) {
        target.mContentTitleTextView = null;
        target.mContentTextView = null;
        target.mScrollView = null;
    }
}
