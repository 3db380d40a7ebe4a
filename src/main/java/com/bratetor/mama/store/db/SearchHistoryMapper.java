/*
 * Turns each search_history cursor row into a SearchHistory that holds only the keyword;
 * getColumnIndexOrThrow fails fast if the query lacks that column.
 */
package com.bratetor.mama.store.db;

import android.database.Cursor;

import com.bratetor.android.database.CursorMapper;
import com.bratetor.mama.store.model.SearchHistory;

public class SearchHistoryMapper implements CursorMapper {

	@Override
	public Object map(Cursor cursor) {
		return toSearchHistory(cursor);
	}

	public SearchHistory toSearchHistory(Cursor cursor) {
		int KEYWORD = cursor.getColumnIndexOrThrow("keyword");

		SearchHistory history = new SearchHistory();
		history.keyword = cursor.getString(KEYWORD);

		return history;
	}
}
