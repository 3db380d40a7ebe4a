/*
 * Passes taps on a DaichanbaoItemView's add button to its onAddClick method;
 * DebouncingOnClickListener drops rapid repeat clicks, and the view binder attaches this listener
 * while binding.
 */
package com.bratetor.tool.daichanbao.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddButtonClickListener extends DebouncingOnClickListener {
    final DaichanbaoItemView$$ViewBinder binder;
    final DaichanbaoItemView owner;

    AddButtonClickListener(DaichanbaoItemView$$ViewBinder binder, DaichanbaoItemView owner) {
        this.binder = binder;
        this.owner = owner;
    }

    @Override
    public void doClick(View view) {
        owner.onAddClick(view);
    }
}
