/*
 * Rebuilds YunqiRemind objects from a Parcel for its CREATOR field by calling the Parcel
 * constructor; newArray supplies typed arrays for parcelled lists.
 */
package com.bratetor.mama.common.model;

import android.os.Parcel;
import android.os.Parcelable;

final class YunqiRemindCreator implements Parcelable.Creator<YunqiRemind> {
    @Override
    public YunqiRemind createFromParcel(Parcel in) {
        return new YunqiRemind(in);
    }

    @Override
    public YunqiRemind[] newArray(int size) {
        return new YunqiRemind[size];
    }
}
