/*
 * A search history record; the COLUMN_ constants name the _id, keyword and search_time columns for
 * rowId, keyword and searchTime.
 */
package com.bratetor.mama.store.model;

import java.io.Serializable;
import java.util.Date;

public class SearchHistory implements Serializable {
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_KEYWORD = "keyword";
    public static final String COLUMN_SEARCH_TIME = "search_time";

    public long rowId;
    public String keyword;
    private Date searchTime;
}
