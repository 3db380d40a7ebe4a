/*
 * Wraps one Date as given; the getter returns the same reference.
 */
package com.bratetor.mama.common.holder;

import java.util.Date;

public class DateHolder {

    private Date date;

    public DateHolder(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }
}
