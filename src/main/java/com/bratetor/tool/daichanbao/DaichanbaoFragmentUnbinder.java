/*
 * Clears the click listeners of a DaichanbaoFragment under the ButterKnife Unbinder contract. The
 * constructor keeps the fragment, and unbind sets the listener on each stored view to null. It
 * then drops the fragment reference, so unbind can only run once.
 */
package com.bratetor.tool.daichanbao;

import android.view.View;

import butterknife.Unbinder;

public class DaichanbaoFragmentUnbinder<T extends DaichanbaoFragment> implements Unbinder {
    private T fragment;

    /**
     * These are the views that received click listeners. clearListeners dereferences each one, so
     * all nine must be set before unbind is called.
     */
    View clickView;
    View clickView2;
    View clickView3;
    View clickView4;
    View clickView5;
    View clickView6;
    View clickView7;
    View clickView8;
    View clickView9;

    protected DaichanbaoFragmentUnbinder(T fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void unbind() {
        // A null fragment means unbind has already run, so a second call throws instead of
        // clearing the listeners again.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        clearListeners(fragment);
        fragment = null;
    }

    protected void clearListeners(T fragment) {
        clickView.setOnClickListener(null);
        clickView2.setOnClickListener(null);
        clickView3.setOnClickListener(null);
        clickView4.setOnClickListener(null);
        clickView5.setOnClickListener(null);
        clickView6.setOnClickListener(null);
        clickView7.setOnClickListener(null);
        clickView8.setOnClickListener(null);
        clickView9.setOnClickListener(null);
    }
}
