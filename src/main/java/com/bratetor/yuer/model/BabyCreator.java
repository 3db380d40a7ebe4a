package com.bratetor.yuer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds Baby objects from a parcel through Baby's protected constructor and allocates Baby
 * arrays.
 */
final class BabyCreator implements Parcelable.Creator<Baby> {
  @Override
  public Baby createFromParcel(Parcel source) {
    return new Baby(source);
  }

  @Override
  public Baby[] newArray(int size) {
    return new Baby[size];
  }
}
