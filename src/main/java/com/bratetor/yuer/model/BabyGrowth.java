/*
 * Holds one dated height and weight measurement for a baby, mapped from JSON through fastjson and
 * passed between Android components as a Parcelable. Its BMI feeds the growth status checks, and
 * the parcel constructor must read fields in the order writeToParcel writes them.
 */
package com.bratetor.yuer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

public class BabyGrowth implements Parcelable {

  @JSONField(name = "id")
  public long growthId;

  @JSONField(name = "userId")
  public long userId;

  @JSONField(name = "babyId")
  public long babyId;

  @JSONField(name = "date")
  public Date recordedAt;

  /**
   * 厘米
   */
  @JSONField(name = "height")
  public float height;

  /**
   * 千克
   */
  @JSONField(name = "weight")
  public float weight;

  public BabyGrowth() {

  }

  protected BabyGrowth(Parcel in) {
    growthId = in.readLong();
    userId = in.readLong();
    babyId = in.readLong();
    recordedAt = (Date) in.readSerializable();
    height = in.readFloat();
    weight = in.readFloat();
  }

  public static final Creator<BabyGrowth> CREATOR = new BabyGrowthCreator();

  /**
   * Converts centimetres to metres before dividing; for example 75 cm and 9 kg give 9 / (0.75 ×
   * 0.75) = 16.0.
   */
  public float getBmi() {
    float h = height / 100F;
    return weight / (h * h);
  }

  /**
   * Copies only the measurement and its date, leaving growthId, userId and babyId unchanged.
   */
  public void copyFrom(BabyGrowth another) {
    this.height = another.height;
    this.weight = another.weight;
    this.recordedAt = another.recordedAt;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(growthId);
    dest.writeLong(userId);
    dest.writeLong(babyId);
    dest.writeSerializable(recordedAt);
    dest.writeFloat(height);
    dest.writeFloat(weight);
  }
}
