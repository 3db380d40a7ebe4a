/*
 * Toggles the MyDaichanbaoListActivity screen between edit and normal mode. The current mode is
 * stored as a Boolean tag on the clicked view. Each click flips that tag, swaps the title button's
 * text and posts the matching event on the default EventBus.
 */
package com.bratetor.tool.daichanbao;

import android.view.View;

import com.bratetor.tool.daichanbao.event.EditModeOffEvent;
import com.bratetor.tool.daichanbao.event.EditModeOnEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的待产包，编辑模式和正常模式切换时使用的click listener
 */
class MyDaichanbaoClickListener implements View.OnClickListener {
    final MyDaichanbaoListActivity activity;

    MyDaichanbaoClickListener(MyDaichanbaoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Object isEdit = v.getTag();
        // A missing tag counts as normal mode, so the first click enters edit mode.
        if ((isEdit != null) && (Boolean)isEdit) {
            v.setTag(false);
            activity.titleButton.setText(R.string.activity_mydaichanbao_titlebutton_edit);

            // post event
            EventBus.getDefault().post(new EditModeOffEvent());
        } else {
            v.setTag(true);
            activity.titleButton.setText(R.string.activity_mydaichanbao_titlebutton_done);

            // post event
            EventBus.getDefault().post(new EditModeOnEvent());
        }
    }
}
