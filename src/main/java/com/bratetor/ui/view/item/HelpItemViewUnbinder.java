/*
 * Undoes HelpItemView's binding: unbind nulls the bound card view field once and then drops the
 * target.
 */
package com.bratetor.ui.view.item;

import butterknife.Unbinder;

public class HelpItemViewUnbinder<T extends HelpItemView>
        implements Unbinder {
    private T target;

    protected HelpItemViewUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        // A second unbind call fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbindViews(target);
        target = null;
    }

    protected void unbindViews(T target) {
        target.mCardView = null;
    }
}
