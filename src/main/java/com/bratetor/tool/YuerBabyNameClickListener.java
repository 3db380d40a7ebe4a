/*
 * Click listener for the naming button. It ignores quick repeat taps through its debouncing base
 * class, then calls ToolYuerFragment.onBabyNameClick with the view.
 */
package com.bratetor.tool;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YuerBabyNameClickListener extends DebouncingOnClickListener {

    final ToolYuerFragment$$ViewBinder binder;
    final ToolYuerFragment fragment;

    YuerBabyNameClickListener(ToolYuerFragment$$ViewBinder binder, ToolYuerFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onBabyNameClick(view);
    }
}
