/*
 * Passes taps on a DaichanbaoItemView's added button to its onAddedClick method;
 * DebouncingOnClickListener drops rapid repeat clicks, and the view binder attaches this listener
 * while binding.
 */
package com.bratetor.tool.daichanbao.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddedButtonClickListener extends DebouncingOnClickListener {
    final DaichanbaoItemView$$ViewBinder binder;
    final DaichanbaoItemView owner;

    AddedButtonClickListener(DaichanbaoItemView$$ViewBinder binder, DaichanbaoItemView owner) {
        this.binder = binder;
        this.owner = owner;
    }

    @Override
    public void doClick(View view) {
        owner.onAddedClick(view);
    }
}
