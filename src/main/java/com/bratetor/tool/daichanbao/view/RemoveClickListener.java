package com.bratetor.tool.daichanbao.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes taps on a MyDaichanbaoItemView's remove button to onRemoveClick;
 * DebouncingOnClickListener drops rapid repeat clicks, and the view binder attaches this listener
 * while binding.
 */
class RemoveClickListener extends DebouncingOnClickListener {
    final MyDaichanbaoItemView$$ViewBinder binder;
    final MyDaichanbaoItemView owner;

    RemoveClickListener(MyDaichanbaoItemView$$ViewBinder binder, MyDaichanbaoItemView owner) {
        this.binder = binder;
        this.owner = owner;
    }

    @Override
    public void doClick(View view) {
        owner.onRemoveClick(view);
    }
}
