/*
 * Parcelable.Creator that delegates to Article's Parcel constructor and allocates arrays of the
 * requested size.
 */
package com.bratetor.mama.learn.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ArticleCreator implements Parcelable.Creator<Article> {

    public Article createFromParcel(Parcel in) {
        return new Article(in);
    }

    public Article[] newArray(int size) {
        return new Article[size];
    }
}
