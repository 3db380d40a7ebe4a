/*
 * Pairs a BabyGrowth record with a ChangeType; both are set in the constructor and only read
 * through the getters.
 */
package com.bratetor.yuer.holder;

import com.bratetor.event.ChangeType;
import com.bratetor.yuer.model.BabyGrowth;

public class BabyGrowthItem {

    private BabyGrowth growth;

    private ChangeType info;

    public BabyGrowthItem(BabyGrowth growth, ChangeType info) {
        this.growth = growth;
        this.info = info;
    }

    public BabyGrowth getGrowth() {
        return growth;
    }

    public ChangeType getInfo() {
        return info;
    }
}
