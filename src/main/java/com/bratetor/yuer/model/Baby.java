/*
 * Holds one baby profile, filled from JSON through the fastjson field names and passed between
 * Android components as a Parcelable. The parcel constructor must read fields in the same order
 * writeToParcel writes them.
 */
package com.bratetor.yuer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

public class Baby implements Parcelable {

  @JSONField(name = "id")
  public long babyId;

  @JSONField(name = "name")
  public String babyName;

  @JSONField(name = "sex")
  public String sex;

  @JSONField(name = "birthday")
  public Date birthday;

  @JSONField(name = "tailing")
  public int tailing;

  public Baby() {

  }

  /**
   * Reads id, name, sex, birthday and tailing in the order writeToParcel writes them; a change to
   * one order must be matched in the other.
   */
  protected Baby(Parcel in) {
    babyId = in.readLong();
    babyName = in.readString();
    sex = in.readString();
    birthday = (Date) in.readSerializable();
    tailing = in.readInt();
  }

  public static final Creator<Baby> CREATOR = new BabyCreator();

  /**
   * Copies every field except babyId, so this record keeps its own id while taking the other's
   * details.
   */
  public void copyFrom(Baby another) {
    babyName = another.babyName;
    sex = another.sex;
    birthday = another.birthday;
    tailing = another.tailing;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(babyId);
    dest.writeString(babyName);
    dest.writeString(sex);
    dest.writeSerializable(birthday);
    dest.writeInt(tailing);
  }
}
