package com.bratetor.yuer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds BabyGrowth objects from a parcel through BabyGrowth's protected constructor and
 * allocates BabyGrowth arrays.
 */
final class BabyGrowthCreator implements Parcelable.Creator<BabyGrowth> {
  @Override
  public BabyGrowth createFromParcel(Parcel source) {
    return new BabyGrowth(source);
  }

  @Override
  public BabyGrowth[] newArray(int size) {
    return new BabyGrowth[size];
  }
}
