/*
 * Describes one row of a list that holds either a reminder (TYPE_REMIND) or an ad (TYPE_AD), plus
 * the row's position.
 */
package com.bratetor.mama.common.model;

public class RemindEntry {
    public static final int TYPE_REMIND = 0;
    public static final int TYPE_AD = 1;

    public int type;
    public int id;
    public String text;

    public int position;

    public YunqiRemind remind;

    /**
     * Reminder form: id and text keep their defaults of 0 and null.
     */
    public RemindEntry(int type, YunqiRemind remind, int position) {
        this.type = type;
        this.remind = remind;
        this.position = position;
    }

    /**
     * Ad form: remind stays null, so code reading an entry checks type before using remind.
     */
    public RemindEntry(int type, int id, String text, int position) {
        this.type = type;
        this.id = id;
        this.text = text;
        this.position = position;
    }
}
