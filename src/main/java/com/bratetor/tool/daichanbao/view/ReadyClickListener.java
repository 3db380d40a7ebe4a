package com.bratetor.tool.daichanbao.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes clicks on a MyDaichanbaoItemView's ready checkbox to onReadyClick;
 * DebouncingOnClickListener drops rapid repeat clicks, and the view binder attaches this listener
 * while binding.
 */
class ReadyClickListener extends DebouncingOnClickListener {
    final MyDaichanbaoItemView$$ViewBinder binder;
    final MyDaichanbaoItemView owner;

    ReadyClickListener(MyDaichanbaoItemView$$ViewBinder binder, MyDaichanbaoItemView owner) {
        this.binder = binder;
        this.owner = owner;
    }

    @Override
    public void doClick(View view) {
        owner.onReadyClick(view);
    }
}
