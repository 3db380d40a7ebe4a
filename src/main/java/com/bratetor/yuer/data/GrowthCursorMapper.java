/*
 * Turns the cursor's current row into a GrowthStandard. map delegates to readGrowth, which looks
 * up each column index by name and then copies the row id, month, the seven percentile values and
 * the sex code. GrowthDataProvider creates a new mapper for each query and passes it to queryList.
 */
package com.bratetor.yuer.data;

import android.database.Cursor;

import com.bratetor.android.database.CursorMapper;
import com.bratetor.yuer.model.GrowthStandard;

/**
 * 辅助方法，把{@link android.database.Cursor}全转换为{@link GrowthStandard}
 *
 * @see GrowthDataProvider
 */
public class GrowthCursorMapper implements CursorMapper {

    public GrowthCursorMapper(){

    }

    @Override
    public Object map(Cursor cursor) {
        // Returns Object to match the CursorMapper interface, although the value is always a
        // GrowthStandard.
        return readGrowth(cursor);
    }

    /**
     * Reads the {@link com.bratetor.yuer.model.GrowthStandard} from the cursor
     *
     * @param cursor the cursor
     * @return the object
     */
    public GrowthStandard readGrowth(Cursor cursor){
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so every
        // table read with this mapper needs all ten named columns.
        int FEED_DATA_ID = cursor.getColumnIndexOrThrow("_id");
        int FEED_DATA_MONTH = cursor.getColumnIndexOrThrow("month");
        int FEED_DATA_P3_VALUE = cursor.getColumnIndexOrThrow("p3");
        int FEED_DATA_P10_VALUE = cursor.getColumnIndexOrThrow("p10");
        int FEED_DATA_P25_VALUE = cursor.getColumnIndexOrThrow("p25");
        int FEED_DATA_P50_VALUE = cursor.getColumnIndexOrThrow("p50");
        int FEED_DATA_P75_VALUE = cursor.getColumnIndexOrThrow("p75");
        int FEED_DATA_P90_VALUE = cursor.getColumnIndexOrThrow("p90");
        int FEED_DATA_P97_VALUE = cursor.getColumnIndexOrThrow("p97");
        int FEED_DATA_SEX = cursor.getColumnIndexOrThrow("sex");

        GrowthStandard mData = new GrowthStandard();
        // Only the row the cursor is already on is read; moving the cursor is left to the caller.
        mData.rowId = cursor.getInt(FEED_DATA_ID);
        mData.month = cursor.getInt(FEED_DATA_MONTH);
        // The percentile columns are read as floats, from p3 up to p97.
        mData.p3Value = cursor.getFloat(FEED_DATA_P3_VALUE);
        mData.p10Value = cursor.getFloat(FEED_DATA_P10_VALUE);
        mData.p25Value = cursor.getFloat(FEED_DATA_P25_VALUE);
        mData.p50Value = cursor.getFloat(FEED_DATA_P50_VALUE);
        mData.p75Value = cursor.getFloat(FEED_DATA_P75_VALUE);
        mData.p90Value = cursor.getFloat(FEED_DATA_P90_VALUE);
        mData.p97Value = cursor.getFloat(FEED_DATA_P97_VALUE);
        // The sex code stays a String, the same form used in the sex=? filter.
        mData.sexCode = cursor.getString(FEED_DATA_SEX);

        return mData;
    }
}
