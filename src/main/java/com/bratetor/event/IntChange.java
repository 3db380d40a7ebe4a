/*
 * Holds one int value, set at construction and never changed.
 */
package com.bratetor.event;

public class IntChange {

    private int value;

    public IntChange(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

}
