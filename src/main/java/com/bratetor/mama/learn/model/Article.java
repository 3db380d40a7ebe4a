/*
 * A Parcelable value holding an article's id, title and content. writeToParcel flattens the fields
 * as a long and then two strings. The Parcel constructor, reached through CREATOR and
 * ArticleCreator, reads them back in that same order.
 */
package com.bratetor.mama.learn.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Article implements Parcelable {

    public static final String ID_KEY = "_id";

    public static final String TITLE_KEY = "title";

    public static final String CONTENT_KEY = "content";

    /**
     * Android's Parcelable contract looks up a public static field named CREATOR to rebuild
     * instances.
     */
    public static final Parcelable.Creator<Article> CREATOR = new ArticleCreator();
    private long id;

    private String title;

    private String content;

    public Article() {
    }

    /**
     * The reads must mirror writeToParcel exactly; swapping the two strings would silently put the
     * title into content.
     */
    public Article(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.content = in.readString();
    }

    public long getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getContent() {
        return this.content;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        // Zero reports that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
    }
}
