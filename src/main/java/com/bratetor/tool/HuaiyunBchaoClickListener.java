/*
 * Butter Knife click listener that passes each tap to the fragment's onBchaoClick.
 * DebouncingOnClickListener drops rapid repeat taps, so one quick double tap opens the page once.
 */
package com.bratetor.tool;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HuaiyunBchaoClickListener extends DebouncingOnClickListener {

    final ToolHuaiyunFragment$$ViewBinder binder;
    final ToolHuaiyunFragment fragment;

    HuaiyunBchaoClickListener(ToolHuaiyunFragment$$ViewBinder binder, ToolHuaiyunFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onBchaoClick(view);
    }
}
