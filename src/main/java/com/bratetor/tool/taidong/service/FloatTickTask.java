/*
 * Timer task that, each time it fires, asks the float service for an update by posting MSG_UPDATE
 * to its handler.
 */
package com.bratetor.tool.taidong.service;

import java.util.TimerTask;

class FloatTickTask extends TimerTask {

    final TaidongFloatService service;

    FloatTickTask(TaidongFloatService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.handler.sendEmptyMessage(TaidongFloatService.MSG_UPDATE);
    }
}
