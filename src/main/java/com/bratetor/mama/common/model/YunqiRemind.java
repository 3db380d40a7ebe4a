/*
 * Holds one reminder record and makes it Parcelable so it can travel in Intents and Bundles. The
 * parcel stores values with no field names, so writeToParcel and the Parcel constructor must
 * handle the same fields in the same order. YunqiRemindCreator calls that constructor when Android
 * rebuilds an instance, and the nested RemindContent goes through Java serialization.
 */
package com.bratetor.mama.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class YunqiRemind implements Parcelable {
    public static final String ID = "_id";
    public static final String WEEK = "week";
    public static final String TITLE = "title";
    public static final String CONTENT_FILE = "content_file";
    public static final String IMAGE = "image";
    public static final String RECOMMEND = "recommend";
    public static final String EXT_TITLE = "ext_title";
    public static final String EXT_URL = "ext_url";

    public int id;
    public int week;
    public String title;
    public String contentFile;
    public String image;
    public boolean recommend;
    public String extTitle;
    public String extUrl;

    public RemindContent content;

    public YunqiRemind() {

    }

    /**
     * Reads strictly in writeToParcel's order; a new field must be added at the same position in
     * both methods, or every later value is read from the wrong place.
     */
    protected YunqiRemind(Parcel in) {
        id = in.readInt();
        week = in.readInt();
        title = in.readString();
        contentFile = in.readString();
        image = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written in writeToParcel.
        recommend = in.readByte() != 0;
        extTitle = in.readString();
        extUrl = in.readString();

        content = (RemindContent) in.readSerializable();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(week);
        dest.writeString(title);
        dest.writeString(contentFile);
        dest.writeString(image);
        dest.writeByte((byte) (recommend ? 1 : 0));
        dest.writeString(extTitle);
        dest.writeString(extUrl);

        dest.writeSerializable(content);
    }

    /**
     * Android looks up this static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<YunqiRemind> CREATOR = new YunqiRemindCreator();
}
