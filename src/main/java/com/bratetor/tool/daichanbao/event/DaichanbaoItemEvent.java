/*
 * Event carrying one checklist item's id, fixed when the event is created.
 */
package com.bratetor.tool.daichanbao.event;

public class DaichanbaoItemEvent {
    private long itemId;

    public DaichanbaoItemEvent(long itemId) {
        this.itemId = itemId;
    }

    public long getItemId() {
        return this.itemId;
    }
}
