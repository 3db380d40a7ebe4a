package com.bratetor.yuer.holder;

import java.util.Date;

/**
 * Holds either a month count or a date.
 */
public class DateSelector {

    /**
     * The month constructor leaves date null. The date constructor leaves month 0, so month 0 may
     * also mean no month was given.
     */
    private int month;

    private Date date;

    public DateSelector(int month) {
        this.month = month;
    }

    public DateSelector(Date date) {
        this.date = date;
    }

    public int getMonth() {
        return month;
    }

    public Date getDate() {
        return date;
    }
}
