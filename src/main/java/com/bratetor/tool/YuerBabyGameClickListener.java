/*
 * Debounced Butter Knife listener that hands each accepted tap to
 * ToolYuerFragment.onBabyGameClick. Rapid repeat taps are dropped, so the game screen launches
 * once.
 */
package com.bratetor.tool;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YuerBabyGameClickListener extends DebouncingOnClickListener {

    final ToolYuerFragment$$ViewBinder binder;
    final ToolYuerFragment fragment;

    YuerBabyGameClickListener(ToolYuerFragment$$ViewBinder binder, ToolYuerFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onBabyGameClick(view);
    }
}
