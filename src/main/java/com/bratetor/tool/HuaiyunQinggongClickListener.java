/*
 * Butter Knife listener that sends each tap to ToolHuaiyunFragment.onQinggongNannvClick. The
 * debouncing base class ignores repeat taps that arrive right after one it has handled.
 */
package com.bratetor.tool;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HuaiyunQinggongClickListener extends DebouncingOnClickListener {

    final ToolHuaiyunFragment$$ViewBinder binder;
    final ToolHuaiyunFragment fragment;

    HuaiyunQinggongClickListener(ToolHuaiyunFragment$$ViewBinder binder, ToolHuaiyunFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onQinggongNannvClick(view);
    }
}
