/*
 * Queue entry for WorkerThread in one of two forms. With fromMain true it wraps a Request to
 * fetch; otherwise it carries type, spec, listener and syncFlag for a cancel, where a null spec
 * means cancel by listener across all specs.
 */
package com.bratetor.android.api;

/** 优先级私有类，不可随意更改 */
class Task {

    final DownloadManager owner;
    final DownloadManager ownerAlias;

    final boolean fromMain;

    Request request;
    ApiRequest spec;
    int type;
    ApiCallback listener;
    boolean syncFlag;

    Task(DownloadManager manager, boolean fromMainThread) {
        owner = manager;
        ownerAlias = manager;
        this.fromMain = fromMainThread;
    }

    /**
     * Tasks without a spec, which includes every fetch task, equal only themselves.
     */
    public boolean equals(Object o){
        if (o == this) return true;
        if (!(o instanceof Task)) return false;
        final Task that = (Task) o;
        return this.type == that.type && this.spec != null && this.spec.equals(that.spec);
    }
}
