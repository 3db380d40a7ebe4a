/*
 * Pairs a Baby with a ChangeType; both are set in the constructor and only read through the
 * getters.
 */
package com.bratetor.yuer.holder;

import com.bratetor.event.ChangeType;
import com.bratetor.yuer.model.Baby;

public class BabyItem {

    private Baby baby;

    private ChangeType info;

    public BabyItem(Baby baby, ChangeType info) {
        this.baby = baby;
        this.info = info;
    }

    public Baby getBaby() {
        return baby;
    }

    public ChangeType getInfo() {
        return info;
    }
}
