/*
 * Holds one boolean value, set at construction and never changed.
 */
package com.bratetor.event;

public class BooleanChange {

    private boolean value;

    public BooleanChange(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return this.value;
    }

}
