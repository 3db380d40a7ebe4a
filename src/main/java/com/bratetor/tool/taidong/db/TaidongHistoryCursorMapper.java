/*
 * Turns one row of the history table into a TaidongHistory for queryList. It looks up all six
 * columns by name and parses the two text timestamps with the pattern insertHistory writes.
 */
package com.bratetor.tool.taidong.db;

import android.database.Cursor;

import com.bratetor.android.util.date.DateUtils;
import com.bratetor.android.database.CursorMapper;
import com.bratetor.tool.taidong.model.TaidongHistory;
import com.misalia.android.logger.Logger;

/**
 * 将Cursor转换为胎动记录
 */
public class TaidongHistoryCursorMapper implements CursorMapper {

	@Override
	public Object map(Cursor cursor) {
		return fromCursor(cursor);
	}

	public TaidongHistory fromCursor(Cursor c) {
		// getColumnIndexOrThrow throws when a column is absent, so the query must select all six
		// columns.
		int idColumn = c.getColumnIndexOrThrow(TaidongHistory.COLUMN_ID);
		int beginTimeColumn = c.getColumnIndexOrThrow(TaidongHistory.COLUMN_BEGIN_TIME);
		int endTimeColumn = c.getColumnIndexOrThrow(TaidongHistory.COLUMN_END_TIME);
		int numColumn = c.getColumnIndexOrThrow(TaidongHistory.COLUMN_NUM);
		int validNumColumn = c.getColumnIndexOrThrow(TaidongHistory.COLUMN_VALID_NUM);
		int distanceColumn = c.getColumnIndexOrThrow(TaidongHistory.COLUMN_DISTANCE);
		TaidongHistory item = new TaidongHistory();
		item.id = c.getInt(idColumn);

		// 开始时间
		String beginTime = c.getString(beginTimeColumn);
		// A parse exception is logged and beginTime keeps its default null; the rest of the row is
		// still mapped.
		try {
			item.beginTime = DateUtils.parse(beginTime, new String[] { "yyyy-MM-dd HH:mm:ss" });
		} catch (Exception e) {
			Logger.d(e, "parse taidong begin time error.time=" + beginTime);
		}
		// 结束时间
		String endTime = c.getString(endTimeColumn);
		// The end time is handled the same way, so a row can come back with either time null.
		try {
			item.endTime = DateUtils.parse(endTime, new String[] { "yyyy-MM-dd HH:mm:ss" });
		} catch (Exception e) {
			Logger.d(e, "parse taidong end time error.time=" + endTime);
		}

		item.num = c.getInt(numColumn);
		item.validNum = c.getInt(validNumColumn);
		// Read as a long to match the BIGINT column.
		item.distance = c.getLong(distanceColumn);
		return item;
	}
}
