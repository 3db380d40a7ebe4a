/*
 * Binder returned by TaidongService.onBind, through which a bound client gets the service instance
 * itself.
 */
package com.bratetor.tool.taidong.service;

import android.os.Binder;

public class TaidongBinder extends Binder {

    final TaidongService service;

    public TaidongBinder(TaidongService service) {
        this.service = service;
    }

    public TaidongService getService() {
        return service;
    }

}
